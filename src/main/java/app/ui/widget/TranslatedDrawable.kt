package app.ui.widget

import android.graphics.Canvas
import drawable.BaseDrawable

/**
 * Drawable that translates its canvas by the bounds left and top coordinates before drawing.
 */
public class TranslatedDrawable : BaseDrawable() {
    override fun draw(canvas: Canvas) {
        // Save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}

package app.ui.widget

import android.graphics.Canvas
import com.airbnb.lottie.LottieDrawable

/**
 * Drawable that translates its canvas by the bounds left and top coordinates before drawing.
 */
public class TranslatedDrawable : LottieDrawable() {
    override fun draw(canvas: Canvas) {
        // Save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}

/*
 * A ConstraintLayout that inflates the snackbar layout into itself and lets callers set its text.
 * Its animate-in and animate-out hooks are empty, so the content adds no motion of its own.
 */
package snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.snackbar.SnackbarAnimationUpdater
import tech.prirelix.global.R

internal class SnackbarContentView: ConstraintLayout ,SnackbarAnimationUpdater {

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, null) {
        // Inflate the layout
        inflate(context, R.layout.view_snackbar, this)

        // Disable clipping
        clipToPadding = false
    }

    fun setText(text: String) {
        // The lookup runs on every call and relies on the layout that the constructor inflated.
        findViewById<TextView>(R.id.textTv).text = text
    }

    override fun onAnimateIn(delay: Int, duration: Int) {
    }

    override fun onAnimateOut(delay: Int, duration: Int) {
    }
}

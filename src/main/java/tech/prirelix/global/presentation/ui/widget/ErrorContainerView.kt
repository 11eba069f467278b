/*
 * Hosts a single view supplied by an ErrorPresenter and replaces whatever it held before. The view
 * is laid out full-width at the top or centre, according to ecv_contentGravity. ContentStateLayout
 * sets the retry listener before it calls setErrorView.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.ui.util.ColorUtils
import error.presentation.ErrorPresenter
import tech.prirelix.global.R

class ErrorContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val gravity: Int
    internal lateinit var retryListener: () -> Unit

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.ecv_contentGravity))
        // 0 centres the content and 1 pins it to the top; other values fall back to centre.
        gravity = typedArray.getInteger(0, 0)
        typedArray.recycle()
    }

    fun setErrorView(presenter: ErrorPresenter) {
        presenter.showErrorView(ColorUtils.unwrap(context)) { view ->
            removeAllViews()

            view.layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = when (this@ErrorContainerView.gravity) {
                    0 -> Gravity.CENTER
                    1 -> Gravity.TOP
                    else -> Gravity.CENTER
                }
            }

            addView(view)

            // The lambda's result goes back to the presenter and wraps this view.
            return@showErrorView ErrorContainerRetryListener(this@ErrorContainerView)
        }
    }

    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }
}

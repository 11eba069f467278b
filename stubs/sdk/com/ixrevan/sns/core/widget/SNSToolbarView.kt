// Stand-in for the SNSToolbarView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton

open class SNSToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onClose: (() -> Unit)? = null

    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        onClose = listener
    }

    /** The button at the end of the toolbar (the camera screens' torch). */
    private val optionButton = ImageButton(context).also {
        it.background = null
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setOnOptionButtonClickListener(listener: () -> Unit) {
        optionButton.setOnClickListener { listener() }
    }

    fun setOptionButtonDrawable(drawable: Drawable?) {
        optionButton.setImageDrawable(drawable)
    }

    /** What the close button does when pressed. */
    fun performCloseClick() {
        onClose?.invoke()
    }
}

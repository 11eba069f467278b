// Stand-in for the SNSToolbarView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SNSToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onClose: (() -> Unit)? = null

    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        onClose = listener
    }

    /** What the close button does when pressed. */
    fun performCloseClick() {
        onClose?.invoke()
    }
}

// Stand-in for the SNSImageView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SNSImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The verification step state shown (the tree's SNSStepState; typed loosely so this stand-in needs nothing of the tree). */
    var stepState: Enum<*>? = null
        private set

    fun setStepState(state: Enum<*>) {
        stepState = state
        refreshDrawableState()
    }
}

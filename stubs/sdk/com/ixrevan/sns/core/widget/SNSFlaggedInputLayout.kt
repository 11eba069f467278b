// Stand-in for the SNSFlaggedInputLayout widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout

open class SNSFlaggedInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** The flag of the chosen country, shown ahead of the input; tapping it opens the country list. */
    val flagView: ImageView = ImageView(context).also {
        addView(it, 0, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The gap between the flag and the typed text, in pixels (8dp); app.ui.listeners2.LayoutPaddingListener pads the input by it. */
    @JvmField
    val j1: Int = (8 * context.resources.displayMetrics.density).toInt()
}

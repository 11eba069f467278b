// Stand-in for the SNSCountrySelectorView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView

open class SNSCountrySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The text field where the country is typed and picked. */
    val editor: AutoCompleteTextView = AutoCompleteTextView(context).also { addView(it) }

    /** The flag of the chosen country, at the start of the field. */
    private val leftIcon: ImageView = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL))
    }

    fun getLeftIcon(): ImageView = leftIcon
}

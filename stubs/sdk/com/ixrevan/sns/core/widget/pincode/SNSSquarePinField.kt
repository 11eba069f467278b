// Stand-in for the SNSSquarePinField widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.util.AttributeSet
import widget.PinField

open class SNSSquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PinField(context, attrs, defStyleAttr)

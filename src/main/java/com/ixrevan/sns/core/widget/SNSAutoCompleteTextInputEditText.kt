package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import tech.prirelix.global.R

/**
 * AutocompleteTextView with custom styles.
 */
class SNSAutoCompleteTextInputEditText(context: Context, attrs: AttributeSet?) :
    MaterialAutoCompleteTextView(context, attrs, R.attr.sns_AutoCompleteTextInputEditTextStyle)

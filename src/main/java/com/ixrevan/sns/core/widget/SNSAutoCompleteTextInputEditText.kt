package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import gd.m_2
import tech.prirelix.global.R

/**
 * AutocompleteTextView with custom styles.
 */
class SNSAutoCompleteTextInputEditText(context: Context, attrs: AttributeSet?) :
    m_2(context, attrs, R.attr.sns_AutoCompleteTextInputEditTextStyle)

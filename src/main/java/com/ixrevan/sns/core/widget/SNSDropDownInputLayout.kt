/*
 * Reads a color state list from the styled attributes once, at construction, and falls back to the
 * current box background color. Each step state change then recolors the box from that list. Error
 * text also drives the state.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import common.LinkFormatter
import res.Styleables
import tech.prirelix.global.R
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.StepStateHolder
import converter.getStepStateAttrs

/**
 * Input layout that holds a step state and tints its box background by it.
 */
open class SNSDropDownInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, R.attr.sns_DateInputLayoutStyle), StepStateHolder {

    private val stateColors: ColorStateList

    // Still null while the super constructor builds the drawable state.
    private var stepState: SNSStepState? = SNSStepState.INIT

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            Styleables.dropDownInputLayout,
            R.attr.sns_DateInputLayoutStyle,
            R.style.Widget_SNSDropDownInputLayout
        )
        // When the attribute at index 1 is missing, the single-color fallback keeps the box color
        // the same in every state.
        stateColors = if (a.hasValue(1)) {
            LinkFormatter.getColorStateList(a, context, 1)
        } else {
            ColorStateList.valueOf(boxBackgroundColor)
        }
        a.recycle()
    }

    override fun getSNSStepState(): SNSStepState = stepState ?: SNSStepState.INIT

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one slot for the step-state attribute that is merged in below.
        val extraStates = 1
        val attrs = super.onCreateDrawableState(extraSpace + extraStates)
        return mergeDrawableStates(
            attrs,
            if (stepState != null) getStepStateAttrs() else intArrayOf(R.attr.sns_stateInit)
        )
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Blank or null error text counts as no error and returns the state to INIT.
        setSNSStepState(if (errorText.isNullOrBlank()) SNSStepState.INIT else SNSStepState.REJECTED)
    }

    override fun setSNSStepState(state: SNSStepState) {
        // Repeating the same state skips the color lookup, and the current color is used if the
        // list has no match.
        if (state != stepState) {
            stepState = state
            boxBackgroundColor = stateColors.getColorForState(
                getStepStateAttrs(),
                boxBackgroundColor
            )
        }
    }
}

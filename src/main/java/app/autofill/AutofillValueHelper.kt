/*
 * Thin one-line pass-throughs to ViewStructure and AutofillValue. They read and set autofill ids,
 * hints and types, and check which kind of value an AutofillValue holds: date, list, text or
 * toggle.
 */
package app.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValueHelper {

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    fun isDateValue(value: AutofillValue): Boolean {
        return value.isDate
    }

    fun isListValue(value: AutofillValue): Boolean {
        return value.isList
    }

    fun isTextValue(value: AutofillValue): Boolean {
        return value.isText
    }

    fun isToggleValue(value: AutofillValue): Boolean {
        return value.isToggle
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    fun setAutofillId(structure: ViewStructure, id: AutofillId, virtualId: Int) {
        structure.setAutofillId(id, virtualId)
    }

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    /**
     * The platform getter throws IllegalStateException when the value is not text, so callers
     * should check isTextValue first.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }
}

/*
 * Binds one QuestionnaireItem.TextField to a TextInputLayout. The constructor fills the title,
 * required marker, description and hint, registers change callbacks and picks the keyboard type
 * from fieldType.format. validate shows the validator's message on the layout. populate loads the
 * stored string into the edit text, and collect writes the current text back under item.text and
 * the field id, so populate must run before edits are collected for the values to round-trip.
 */
package app.form.field

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import app.applicant.form.FormFieldValidator
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import app.applicant.form.KeyValueParser
import common.fromHtml
import common.makeLinks
import form.Field
import questionnaire.QuestionnaireItem

/**
 * Thin UI adaptor: maps questionnaire model fields to widgets and exposes value get/set.
 * Validation rules are delegated to [FormFieldValidator].
 */
internal class TextFieldBinding(
    private val item: QuestionnaireItem.TextField,
    private val view: View,
    private val changeListener: ((String) -> Unit)?,
    private val onValueChange: (String?) -> Unit
) : Field, SnsValueField, ValueBindable {

    private val views = TextFieldViews(view)

    init {
        views.title?.apply {
            text = item.fieldType.title?.fromHtml(context)
            makeLinks(changeListener)
        }
        views.required?.visibility =
            if (item.fieldType.required == true) View.VISIBLE else View.GONE

        views.description?.apply {
            text = item.fieldType.description?.fromHtml(context)
            makeLinks(changeListener)

            val isDescriptionUnused = item.fieldType.description.isNullOrBlank()
            visibility = if (isDescriptionUnused) View.GONE else View.VISIBLE
        }

        views.dataText?.apply {
            // Each edit calls onValueChange with the field id, not with the text.
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onValueChange.invoke(item.fieldType.id)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
        }

        views.dataText?.apply {
            editText?.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    onValueChange(item.fieldType.id)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        views.dataText?.apply {
            hint = item.fieldType.placeholder
        }

        views.dataText?.editText?.let { editText ->
            val format = item.fieldType.format
            // A null or empty format keeps the plain text keyboard.
            var inputType = InputType.TYPE_CLASS_TEXT
            if (!format.isNullOrEmpty()) {
                // A format without a rule key may only ask for a numeric keyboard
                val formatRule = KeyValueParser.parse(format, ":")
                if (formatRule == null) {
                    if (format == "numeric") {
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                } else {
                    // Example: a format parsed to key "min_value" gives TYPE_CLASS_NUMBER without
                    // the decimal flag that "numeric" gets, so no decimal point is offered.
                    // "regex" and unknown keys fall back to text.
                    inputType = when (formatRule.key) {
                        "between", "max_value", "min_value" -> InputType.TYPE_CLASS_NUMBER
                        "regex" -> InputType.TYPE_CLASS_TEXT
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                }
            }
            // This replaces any inputType set for the edit text in the layout XML.
            editText.inputType = inputType
        }
    }

    override fun validate(): Boolean {
        views.dataText?.let { dataText ->
            dataText.error = FormFieldValidator.getValidationError(
                item.fieldType,
                view.context,
                views.dataText?.editText?.text?.toString()
            )
        }
        // True only when the validator's message was null or empty; the message stays on the
        // layout, so each call also updates what the user sees.
        return views.dataText?.error.isNullOrEmpty()
    }

    override fun populate(questionnaire: Questionnaire) {
        // setText fires the text watchers, so loading a value also calls onValueChange.
        views.dataText?.editText?.setText(
            questionnaire.getStringValue(
                item.text, item.fieldType.id
            )
        )
    }

    override fun getValue(): String? {
        return item.fieldType.id
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        // Stores null when the layout or its edit text is missing, and returns the same
        // Questionnaire after changing it.
        questionnaire.putValue(
            item.text, item.fieldType.id, views.dataText?.editText?.text?.toString()
        )
        return questionnaire
    }

    override fun getView(): View = view
}

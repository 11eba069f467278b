/*
 * Binds one item to a text input. The constructor fills the title, required marker, description
 * and hint, and reports every edit through onValueChange with the field id. populate sets the
 * stored string, and collect writes the current text back under the item text and field id.
 * validate shows an error text worked out from that text.
 */
package app.form.field

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import links.LinkFormatter
import questionnaire.QuestionnaireItem
import questionnaire.resolveText
import form.Field

internal class SnsTextField(
    val fieldModel: QuestionnaireItem.DateField,
    private val view: View,
    private val onChange: ((String) -> Unit)?,
    val onValueChange: (String?) -> Unit,
) : Field, SnsValueField, ValueBindable {

    private val holder = TextAreaViews(view)

    init {
        holder.title?.let { titleText ->
            titleText.text = fieldModel.fieldType.title?.let {
                LinkFormatter.format(it, titleText.context)
            }
            LinkFormatter.bind(titleText, onChange)
        }

        holder.required?.isVisible = fieldModel.fieldType.required == true

        holder.description?.let { descriptionView ->
            descriptionView.text = fieldModel.fieldType.description?.let {
                LinkFormatter.format(it, descriptionView.context)
            }
            LinkFormatter.bind(descriptionView, onChange)

            descriptionView.isVisible = fieldModel.fieldType.description?.isNotBlank() == true
        }
        holder.textArea?.hint = fieldModel.fieldType.placeholder

        // The watcher reports only which field changed, never the new text, so callers must
        // collect to read it.
        holder.textArea?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onValueChange.invoke(fieldModel.fieldType.id)
            }
        })
    }

    override fun populate(questionnaire: Questionnaire) {
        // setText fires the watcher above, so populating also calls onValueChange.
        holder.textArea?.editText?.setText(
            questionnaire.getStringValue(
                fieldModel.text,
                fieldModel.fieldType.id,
            ),
        )
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        questionnaire.putValue(
            fieldModel.text,
            fieldModel.fieldType.id,
            holder.textArea?.editText?.text?.toString(),
        )
        return questionnaire
    }

    override fun getView(): View = view

    /**
     * Returns the field id, not the entered text.
     */
    override fun getValue(): String? {
        return fieldModel.fieldType.id
    }

    override fun validate(): Boolean {
        // A null or empty result from resolveText means the field is valid. For example, a null
        // result clears any earlier error and returns true.
        holder.textArea?.error =
            fieldModel.resolveText(view.context, holder.textArea?.editText?.text?.toString())
        return holder.textArea?.error.isNullOrEmpty()
    }
}

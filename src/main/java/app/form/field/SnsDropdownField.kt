/*
 * Binds one multi-select questionnaire item to a dropdown. The constructor fills the title,
 * required marker, description and hint, and loads the option titles into an adapter. populate
 * copies a stored string into the text, and collect writes the current text back under the item
 * text and field id. validate shows an error text worked out from that same text. Item clicks and
 * dropdown dismissal go to listener objects that are given this field.
 */
package app.form.field

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import links.LinkFormatter
import questionnaire.QuestionnaireItem
import questionnaire.resolveText
import tech.prirelix.global.R
import form.Field

internal class SnsDropdownField(
    val fieldModel: QuestionnaireItem.MultiSelectField,
    private val view: View,
    private val onChange: ((String) -> Unit)?,
    val onValueChange: (String) -> Unit,
) : Field, SnsValueField, ValueBindable {

    private val holder = DropdownViews(view)

    init {
        holder.title?.let { titleText ->
            titleText.text = fieldModel.fieldType.title?.let {
                // The title is formatted against the view's context; a null title leaves the text
                // null.
                LinkFormatter.format(it, titleText.context)
            }
            LinkFormatter.bind(titleText, onChange)
        }

        // The marker shows only when required is exactly true, so a null required counts as not
        // required.
        holder.required?.isVisible = fieldModel.fieldType.required == true

        holder.description?.let {
            it.text = fieldModel.fieldType.description?.let { desc -> LinkFormatter.format(desc, it.context) }
            LinkFormatter.bind(it, onChange)

            // The view is hidden when the description is null, empty or only whitespace, though
            // its text is still set above.
            it.isVisible = fieldModel.fieldType.description?.isNotBlank() == true
        }
        holder.dropdown?.hint = fieldModel.fieldType.placeholder
        // The list shows only option titles, in option order; null options give an empty list.
        val adapter =
            ArrayAdapter(
                view.context,
                R.layout.sns_list_item,
                fieldModel.fieldType.options?.map { it.title } ?: emptyList(),
            )
        // The adapter and listeners attach only when the edit text is an AutoCompleteTextView;
        // otherwise the cast yields null and all three calls are skipped.
        val autoComplete: AutoCompleteTextView? = holder.dropdown?.editText as? AutoCompleteTextView
        autoComplete?.setAdapter(adapter)
        autoComplete?.setOnItemClickListener(ListItemClickListener(this))

        autoComplete?.setOnDismissListener(AutoCompleteDismissListener(autoComplete, this))
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        questionnaire.putValue(
            fieldModel.text,
            fieldModel.fieldType.id,
            holder.dropdown?.editText?.text?.toString(),
        )
        return questionnaire
    }

    override fun getView(): View = view

    override fun populate(questionnaire: Questionnaire) {
        val autoComplete = holder.dropdown?.editText as? AutoCompleteTextView
        // Passing false turns off filtering, so restoring a value does not open the suggestion
        // list.
        autoComplete?.setText(
            questionnaire.getStringValue(
                fieldModel.text,
                fieldModel.fieldType.id,
            ),
            false,
        )
    }

    /**
     * Returns the field id, not the chosen text.
     */
    override fun getValue(): String? {
        return fieldModel.fieldType.id
    }

    override fun validate(): Boolean {
        // The field is valid only when resolveText gives null or empty for the current text, and
        // that same result stays shown as the error.
        holder.dropdown?.error =
            fieldModel.resolveText(view.context, holder.dropdown?.editText?.text?.toString())
        return holder.dropdown?.error.isNullOrEmpty()
    }
}

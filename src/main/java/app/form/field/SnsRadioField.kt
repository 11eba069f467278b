/*
 * Renders a picker item as a radio group built at construction, with one button per option and the
 * option value kept as its tag. populate checks each button whose tag is in the stored string
 * list, and collect stores the tags of the checked buttons. validate flags a required item with
 * nothing checked. Check changes go to a listener object that is given this field.
 */
package app.form.field

import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringListValue
import app.applicant.form.putValue
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import app.view.tree.allViews
import links.LinkFormatter
import questionnaire.QuestionnaireItem
import questionnaire.resolveText
import form.Field
import widgets.SnsRadioButton

internal class SnsRadioField(
    val fieldModel: QuestionnaireItem.PickerField,
    private val view: View,
    private val onChange: ((String) -> Unit)?,
    val onValueChange: (String) -> Unit,
) : ValueBindable, SnsValueField, Field {

    private val holder = RadioGroupViews(view)

    init {
        holder.title?.let { titleText ->
            titleText.text =
                fieldModel.fieldType.title?.let {
                    LinkFormatter.format(text = it, context = titleText.context)
                }
            LinkFormatter.bind(textView = titleText, onUrlClick = onChange)
        }
        holder.required?.isVisible = fieldModel.fieldType.required == true
        holder.description?.let {
            it.text =
                fieldModel.fieldType.description?.let { desc ->
                    LinkFormatter.format(text = desc, context = it.context)
                }

            LinkFormatter.bind(
                textView = it,
                onUrlClick = onChange,
            )

            it.isVisible = fieldModel.fieldType.description?.isNotBlank() == true
        }

        // The listener is set before the text and tag. Buttons are added in option order, and null
        // options add none.
        fieldModel.fieldType.options?.forEach { option ->
            val rb =
                SnsRadioButton(
                    view.context,
                    null,
                )
            rb.setOnCheckedChangeListener(EntryCheckedListener(this))

            rb.text = option.title
            // The tag is the only link from a button back to its option value, used by both
            // populate and collect.
            rb.tag = option.value
            holder.radioGroup?.addView(rb)
        }
    }

    override fun populate(questionnaire: Questionnaire) {
        // When no stored list exists, every button ends unchecked.
        val selectedValues =
            questionnaire.getStringListValue(
                fieldModel.text,
                fieldModel.fieldType.id,
            ) ?: emptyList()
        holder.radioGroup?.allViews?.forEach {
            if (it is RadioButton) {
                // A button whose tag is not a String never matches, so it ends unchecked.
                it.isChecked = selectedValues.contains(it.tag as? String)
            }
        }
    }

    override fun getValue(): String? {
        return fieldModel.fieldType.id
    }

    override fun validate(): Boolean {
        // A missing radio group counts as nothing checked.
        val noEntryChecked = holder.radioGroup?.let { viewGroup -> !viewGroup.allViews.filterIsInstance<RadioButton>().any { it.isChecked } } ?: true;
        // Optional items always pass. For example, required true with no checked button gives
        // isEmpty true, an error text, the REJECTED step state and a result of false.
        val isEmpty = fieldModel.fieldType.required == true && noEntryChecked
        holder.error?.text = if (isEmpty) {
            fieldModel.resolveText(
                view.context,
                "",
            )
        } else {
            null
        }

        // Setting INIT once the field passes clears an earlier REJECTED state.
        holder.radioGroup?.let { it.setStepState(if (isEmpty) SNSStepState.REJECTED else SNSStepState.INIT) }
        return !isEmpty
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        // Stores the checked buttons' tags as a list. A missing group stores null, and a group
        // with nothing checked stores an empty list.
        questionnaire.putValue(
            fieldModel.text,
            fieldModel.fieldType.id,
            holder.radioGroup?.allViews?.filterIsInstance<RadioButton>()?.filter { it.isChecked }?.map { it.tag }?.toList()
        )
        return questionnaire
    }

    override fun getView(): View = view
}

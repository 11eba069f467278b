/*
 * Binds one item to a single checkbox whose state is stored as the text "true" or "false". The
 * constructor fills the labels and attaches a SelectionCheckedListener. populate sets the box from
 * the stored string, and collect writes it back under item.text and the field id.
 */
package app.form.field

import android.view.View
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import common.fromHtml
import common.makeLinks
import form.Field
import questionnaire.QuestionnaireItem.EmailField

internal class SingleCheckboxBinding(
    val item: EmailField,
    private val view: View,
    private val changeListener: ((String) -> Unit)?,
    val onValueChange: (String) -> Unit
) : Field, SnsValueField, ValueBindable {

    private val views = SnsCheckboxViewHolder(view)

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

        views.checkbox?.let {
            it.setOnCheckedChangeListener(SelectionCheckedListener(this))
        }
        views.checkbox?.apply {
            hint = item.fieldType.placeholder
        }
    }

    override fun validate(): Boolean {
        // Checked or not, any state is accepted, so a required checkbox never blocks the form
        // here.
        return true
    }

    override fun populate(questionnaire: Questionnaire) {
        // Only a stored "true", in any letter case, checks the box; null, empty or any other
        // string leaves it unchecked.
        views.checkbox?.isChecked = questionnaire.getStringValue(
            item.text, item.fieldType.id
        ).toBoolean()
    }

    override fun getValue(): String? {
        return item.fieldType.id
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        questionnaire.putValue(
            item.text, item.fieldType.id, views.checkbox?.isChecked.toString()
        )
        return questionnaire
    }

    override fun getView(): View = view
}

package app.form.field

import android.view.View
import android.widget.TextView
import common.fromHtml
import common.makeLinks
import form.Field
import questionnaire.QuestionnaireItem.SectionField
import tech.prirelix.global.R

/**
 * The header row of a questionnaire section: the section's title and description (server HTML,
 * with tappable links). A section holds no answer, so nothing is reported on value changes.
 */
internal class SectionFieldBinding(
    private val item: SectionField,
    private val view: View,
    private val changeListener: ((String) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") onValueChange: (String?) -> Unit
) : Field {

    init {
        view.findViewById<TextView>(R.id.sns_title)?.apply {
            text = item.fieldType.title?.fromHtml(context)
            makeLinks(changeListener)
        }
        view.findViewById<TextView>(R.id.sns_description)?.apply {
            text = item.fieldType.description?.fromHtml(context)
            makeLinks(changeListener)
            visibility = if (item.fieldType.description.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun getView(): View = view
}

/*
 * Binds one questionnaire item to a country-style dropdown. The constructor fills the title,
 * required marker, description and hint from item.fieldType, then wires up text changes and
 * clicks. populate looks up the stored string among CountryItem entries built from the item's app
 * config and passes the match to applySelection. showCountryPicker's dialog delivers a choice to
 * the same applySelection through DropdownSelectionHandler. validate puts the message from
 * resolveText onto the layout, and collect copies the edit text back into the Questionnaire under
 * item.text and the field id.
 */
package app.form.field

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import app.sheet.country.CountrySelectionDialog
import common.CountryItem
import common.CountryNameComparator
import common.fromHtml
import common.loadCountryFlag
import common.makeLinks
import config.toStringMap
import cybelor.RetakeClickListener
import form.Field
import questionnaire.QuestionnaireItem.DocumentField
import questionnaire.resolveText

internal class DropdownFieldBinding(
    private val item: DocumentField,
    private val view: View,
    private val changeListener: ((String) -> Unit)?,
    private val onValueChange: (String?) -> Unit
) : Field, SnsValueField, ValueBindable {

    private val views = SnsCountryViewHolder(view)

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

        views.countryLayout?.apply {
            hint = item.fieldType.placeholder
        }

        views.countryLayout?.editText?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                // This also fires for the setText in applySelection, and it passes the field id,
                // not the typed text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onValueChange.invoke(item.fieldType.id)
                }
            })
        }

        views.countryLayout?.editText?.let {
            it.setOnClickListener(RetakeClickListener(this, 3))
        }
    }

    override fun validate(): Boolean {
        views.countryLayout?.let { countryLayout ->
            countryLayout.error = item.resolveText(
                view.context,
                views.countryLayout?.editText?.text.toString()
            )
        }
        // True only when resolveText gave a null or empty message; that message also stays on the
        // layout for the user to see.
        return views.countryLayout?.error.isNullOrEmpty()
    }

    override fun populate(questionnaire: Questionnaire) {
        // When there is no app config the list is empty, so nothing matches and the field is
        // cleared.
        val entries = (item.config?.appConfig?.toStringMap() ?: emptyMap()).entries.toList()
            .map { CountryItem(it.key, it.value) }
            .sortedWith(CountryNameComparator())
        val value = questionnaire.getStringValue(item.text, item.fieldType.id)
        // If several entries share a name, the first in sorted order wins; when nothing matches,
        // null is passed on.
        val selected = entries.firstOrNull { it.name == value }
        applySelection(selected)
    }

    override fun getValue(): String? {
        return item.fieldType.id
    }

    override fun collect(questionnaire: Questionnaire): Questionnaire {
        // Stores null when the layout or its edit text is missing, and returns the same
        // Questionnaire after changing it.
        questionnaire.putValue(
            item.text, item.fieldType.id, views.countryLayout?.editText?.text?.toString()
        )
        return questionnaire
    }

    fun applySelection(value: CountryItem?) {
        views.countryLayout?.editText?.setText(value?.name)
        views.countryLayout?.flagView?.let { flagView ->
            flagView.setImageDrawable(value.loadCountryFlag(flagView.context))
        }

        // A null selection skips validate(), so an error already shown on the layout is left as it
        // was.
        if (value != null) {
            validate()
        }
    }

    /** Opens the country list over the screen; the picked country becomes the field's value. */
    fun showCountryPicker() {
        // Returns without showing anything when there is no app config or the view's context is
        // not a FragmentActivity.
        val config = item.config?.appConfig ?: return
        val fragmentManager = (view.context as? FragmentActivity)?.supportFragmentManager ?: return
        val dialog = CountrySelectionDialog()
        dialog.arguments = bundleOf("config" to config)
        dialog.onCountrySelected = DropdownSelectionHandler(this)
        dialog.show(fragmentManager, "tag-country-picker")
    }

    override fun getView() = view
}

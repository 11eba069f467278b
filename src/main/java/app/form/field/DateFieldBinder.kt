/*
 * Binds one date question to a text input: the constructor fills the title, required marker,
 * description and hint, and each edit passes the field id to onValueChange. populate turns the
 * stored yyyy-MM-dd answer into locale date text, and collect turns the typed text back and writes
 * it into the Questionnaire. validate stores its verdict as the layout's error and reads it back.
 */
package app.form.field

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import form.Field
import links.LinkFormatter
import questionnaire.QuestionnaireItem
import questionnaire.resolveText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateFieldBinder(
    val state: QuestionnaireItem.CheckboxField,
    private val view: View,
    val onLinkClick: ((String?) -> Unit)?,
    val onValueChange: (String?) -> Unit
) : Field, SnsValueField, ValueBindable {

    /**
     * Default style and device locale; the text shown and the text collect parses must both use
     * this one format.
     */
    private val displayFormat: DateFormat = SimpleDateFormat.getDateInstance()
    /**
     * This is the stored form; Locale.US keeps digits and separators the same whatever the device
     * locale.
     */
    private val parseFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private val views: SnsDateViewHolder = SnsDateViewHolder(view)

    init {
        views.title?.apply {
            text = state.fieldType.title?.let {
                LinkFormatter.format(it, context)
            }
            LinkFormatter.bindLinks(this, onLinkClick)
        }

        views.required?.isVisible = state.fieldType.required == true

        views.description?.apply {
            text = state.fieldType.description?.let {
                LinkFormatter.format(it, context)
            }
            LinkFormatter.bindLinks(this, onLinkClick)
            isVisible = !state.fieldType.description.isNullOrBlank()
        }

        // Fires for user edits and for the setText calls in populate and collect alike.
        views.dateLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onValueChange.invoke(state.fieldType.id)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* Do nothing */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* Do nothing */
            }
        })

        views.dateLayout?.apply {
            hint = state.fieldType.placeholder
            setDateFormatter(displayFormat)
        }
    }

    override fun validate(): Boolean {
        views.dateLayout?.apply {
            error = state.resolveText(view.context, editText?.text?.toString())
        }
        // True when resolveText left the error null or empty; any non-empty message gives false.
        return views.dateLayout?.error?.isEmpty() != false
    }

    override fun populate(value: Questionnaire) {
        val answer = value.getStringValue(state.text, state.fieldType.id)

        // With no stored answer, the text already in the input is kept.
        answer?.let {
            parseFormat.parse(it)?.let { date ->
                views.dateLayout?.editText?.setText(displayFormat.format(date))
            }
        }
    }

    override fun collect(value: Questionnaire): Questionnaire {
        // Blank input writes nothing, leaving any earlier value in the Questionnaire as it was.
        views.dateLayout?.editText?.text?.toString()?.takeIf { it.isNotBlank() }?.let {
            try {
                displayFormat.parse(it)?.let { date ->
                    value.putValue(state.text, state.fieldType.id, parseFormat.format(date))
                }
            } catch (e: Exception) {
                // Text that does not parse is cleared instead of stored, which also fires the
                // watcher and so onValueChange.
                views.dateLayout?.editText?.setText(null)
            }
        }

        return value
    }

    override fun getView(): View = view

    /**
     * Returns the field id, not the entered date.
     */
    override fun getValue(): String? = state.fieldType.id
}

/*
 * Binds one date-and-time question to a text input, shown in the locale's date-time style and
 * stored as yyyy-MM-dd'T'HH:mm. The constructor sets the title, required marker, description and
 * hint, and each edit passes the field id to onValueChange. populate converts the stored answer
 * for display, collect converts the typed text back and writes it into the Questionnaire, and
 * validate keeps its verdict in the layout's error.
 */
package app.form.field

import android.annotation.SuppressLint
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

internal class DateTimeFieldBinder(
    val state: QuestionnaireItem.NumberField,
    private val view: View,
    val onLinkClick: ((String?) -> Unit)?,
    val onValueChange: (String?) -> Unit
) : Field, SnsValueField, ValueBindable {

    @SuppressLint("SimpleDateFormat")
    private val displayFormat: DateFormat = SimpleDateFormat.getDateTimeInstance()
    @SuppressLint("SimpleDateFormat")
    private val parseFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)

    private val views: SnsDateTimeViewHolder = SnsDateTimeViewHolder(view)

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

        // The listener also runs when populate or collect set the text, not only when the user
        // types.
        views.dateTimeLayout?.editText?.addTextChangedListener(object : TextWatcher {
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

        views.dateTimeLayout?.apply {
            hint = state.fieldType.placeholder
            setDateFormatter(displayFormat)
        }
    }

    override fun validate(): Boolean {
        views.dateTimeLayout?.apply {
            error = state.resolveText(view.context, editText?.text?.toString())
        }
        // A null error gives null != false, which is true, and an empty error is also true; only a
        // non-empty message fails.
        return views.dateTimeLayout?.error?.isEmpty() != false
    }

    override fun populate(value: Questionnaire) {
        val answer = value.getStringValue(state.text, state.fieldType.id)

        // Unlike the date-only binder, a missing or blank answer sets the text to null and clears
        // whatever was shown.
        views.dateTimeLayout?.editText?.apply {
            setText(
                answer
                    ?.takeIf { it.isNotBlank() }
                    ?.let { parseFormat.parse(it) }
                    ?.let { displayFormat.format(it) }
            )
        }
    }

    override fun collect(value: Questionnaire): Questionnaire {
        // Blank input skips the write, so the Questionnaire keeps any previous value for this id.
        views.dateTimeLayout?.editText?.text?.toString()?.takeIf { it.isNotBlank() }?.let {
            try {
                displayFormat.parse(it)?.let { date ->
                    value.putValue(state.text, state.fieldType.id, parseFormat.format(date))
                }
            } catch (e: Exception) {
                // On a parse failure the input is emptied and nothing is stored; the cleared text
                // reaches onValueChange through the watcher.
                views.dateTimeLayout?.editText?.setText(null)
            }
        }

        return value
    }

    override fun getView(): View = view

    /**
     * Returns the field id rather than the typed text.
     */
    override fun getValue(): String? = state.fieldType.id
}

/*
 * Drives a phone-number input for a questionnaire item. Construction sets the title, the required
 * marker, the description, the hint and the phone input type. When field.config exists, it also
 * attaches a PhoneMaskInput to the phone view, preselecting the country whose code matches the
 * default country code. Every edit reports the field id through onValueChanged and shows an error
 * for non-empty text, and validate runs the same check on the current text. populate picks the
 * country whose name equals the stored value, reattaches the selector and sets the text. collect
 * stores the raw text.
 */
package app.form.field

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.applicant.ApplicantInfoMapper
import app.applicant.form.Questionnaire
import app.applicant.form.getStringValue
import app.applicant.form.putValue
import common.CountryItem
import common.CountryNameComparator
import links.LinkFormatter
import form.Field
import phone.input.PhoneMaskInput
import questionnaire.QuestionnaireItem.FileField

internal class TextField(
  private val field: FileField,
  private val view: View,
  private val onTextChanged: ((String?) -> Unit)?,
  private val onValueChanged: (String?) -> Unit,
) :
  Field, SnsValueField, ValueBindable {

  private val views = PhoneViews(view)

  /**
   * This stays null without field.config, and then only the required check in getErrorMessage
   * applies.
   */
  private var flagSelector: PhoneMaskInput? = null

  init {
    views.title?.also {
      it.text = field.fieldType.title?.let { title -> LinkFormatter.format(title, it.context) }
      LinkFormatter.bindLinks(it, onTextChanged)
    }

    views.required?.also {
      it.isVisible = field.fieldType.required == true
    }

    views.description?.also {
      it.text = field.fieldType.description?.let { description -> LinkFormatter.format(description, it.context) }
      LinkFormatter.bindLinks(it, onTextChanged)
      it.isVisible = field.fieldType.description.isNullOrBlank().not()
    }

    views.phone?.hint = field.fieldType.placeholder

    views.phone?.editText?.also {
      it.inputType = InputType.TYPE_CLASS_PHONE
    }

    views.phone?.editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(text: Editable?) {
        this@TextField.onValueChanged(field.fieldType.id)

        val value = text.toString()
        // An error appears only while text is present, so clearing the field hides the required
        // message until validate runs.
        views.phone?.error = if (value.isNotEmpty()) {
          // A valid value yields an empty string instead of null, and validate accepts both as no
          // error.
          getErrorMessage(field.fieldType.required, views.phone?.editText?.text.toString())
        } else null
      }
    })

    field.config?.also { config ->
      flagSelector = PhoneMaskInput(view.context, config.appConfig)

      views.phone?.also { phoneViews ->
        val countryCode = config.countriesData.countries.orEmpty().sortedWithCountryComparator().find {
          it.code == config.countriesData.defaultCountryCode
        }
        flagSelector?.attach(phoneViews, views.phone?.flagView, countryCode)
      }
    }
  }

  /**
   * The checks run in order: a blank required value gives the required message first. A rejected
   * mask counts only for required fields, so "  " on a required field yields the required text,
   * not the invalid one.
   */
  private fun getErrorMessage(required: Boolean?, value: String): String {
    if (required == true && value.isBlank()) {
      return LinkFormatter
        .getText(view.context, tech.prirelix.global.R.string.sns_quiestionnaire_field_isRequired)
        .toString()
    }

    // A null selector makes this comparison null rather than false, so the check is skipped.
    if (flagSelector?.isValid() == false && required == true) {
      return LinkFormatter
        .getText(view.context, tech.prirelix.global.R.string.sns_quiestionnaire_field_isNotValid)
        .toString()
    }

    return ""
  }

  override fun getView(): View = view

  override fun getValue(): String? = field.fieldType.id

  override fun validate(): Boolean {
    views.phone?.error = getErrorMessage(field.fieldType.required, views.phone?.editText?.text.toString())
    // The field is valid when the error is null or empty.
    return views.phone?.error.isNullOrEmpty()
  }

  override fun populate(questionnaire: Questionnaire) {
    // The map is empty when there is no config or appConfig, and then no country can match.
    val countriesMap =
      field.config?.appConfig?.let { ApplicantInfoMapper.countries(it) }
        .orEmpty()
    val sortedWithCountryNameComparator = countriesMap.sortedWithCountryComparator()

    val text = questionnaire.getStringValue(this.field.text, this.field.fieldType.id)
    // The country is matched by name against the stored value. With no match, null is passed to
    // attach.
    val countryCode = sortedWithCountryNameComparator.find {
      it.name == text
    }
    views.phone?.let { flagSelector?.attach(it, it.flagView, countryCode) }

    // setText fires the TextWatcher above, so populating also calls onValueChanged and may set an
    // error.
    views.phone?.editText?.setText(questionnaire.getStringValue(this.field.text, this.field.fieldType.id))

  }

  /**
   * Each map entry becomes CountryItem(key, value), and a newly sorted list is built on every
   * call.
   */
  private fun Map<String, String>.sortedWithCountryComparator() =
    entries.toList().map {
      CountryItem(it.key, it.value)
    }.sortedWith(CountryNameComparator())

  override fun collect(questionnaire: Questionnaire): Questionnaire {
    // The current text is stored as a single string without calling validate.
    questionnaire.putValue(
        this.field.text, this.field.fieldType.id, views.phone?.editText?.text.toString()
    )
    return questionnaire
  }
}

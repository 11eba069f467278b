/*
 * Builds a multi-select checkbox question from a RadioField. Construction fills the title, the
 * required marker and the description, then adds one MaterialCheckBox for each option, with the
 * option's value stored in the box's tag. populate checks the boxes whose tag appears in the
 * stored list for this field's text and id. collect writes the tags of the checked boxes back
 * under the same keys. validate fails only when the field is required and no box is checked.
 */
package app.form.field

import android.view.View
import android.widget.CheckBox
import androidx.core.view.children
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.getStringListValue
import app.applicant.form.putValue
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.google.android.material.checkbox.MaterialCheckBox
import links.LinkFormatter
import form.Field
import questionnaire.QuestionnaireItem.RadioField
import questionnaire.resolveText

internal class CheckboxField(
  val field: RadioField,
  private val view: View,
  private val onChecked: ((String?) -> Unit)?,
  val onValueChanged: (String?) -> Unit,
) : Field, SnsValueField, ValueBindable {

  /**
   * Every view lookup on this wrapper may be null, so all access below uses safe calls.
   */
  private val views = MultiCheckboxViews(view)

  init {
    views.title?.also {
      it.text = field.fieldType.title?.let { title -> LinkFormatter.format(title, it.context) }
      LinkFormatter.bindLinks(it, onChecked)
    }

    views.required?.also {
      it.isVisible = field.fieldType.required == true
    }

    views.description?.also {
      it.text = field.fieldType.description?.let { description -> LinkFormatter.format(description, it.context) }
      LinkFormatter.bindLinks(it, onChecked)
      // The description is hidden when it is null, empty or whitespace only, for example "  ".
      it.isVisible = field.fieldType.description.isNullOrBlank().not()
    }

    field.fieldType.options
      ?.forEach { option ->
        MaterialCheckBox(this@CheckboxField.view.context, null).apply {
          // Each box gets its own listener instance bound to this field.
          setOnCheckedChangeListener(ToggleCheckedListener(this@CheckboxField))
          text = option.title
          // The tag links the box to storage: populate matches on it and collect reads it, so the
          // visible title never reaches the questionnaire.
          tag = option.value
          views.checkboxes?.addView(this)
        }
      }
  }

  override fun getValue(): String? = field.fieldType.id

  override fun getView(): View = view

  override fun validate(): Boolean {
    // A missing checkbox container counts as empty through `?: true`, so a required field then
    // fails validation.
    val isEmpty = views.checkboxes
      ?.children
      ?.filter { it is CheckBox }
      ?.none { (it as CheckBox).isChecked } ?: true

    val isError = this.field.fieldType.required == true && isEmpty

    // Setting null clears an error left by an earlier failed validate.
    views.error?.text = if (isError) {
      field.resolveText(
        view.context,
        ""
      )
    } else null
    views.checkboxes?.setStepState(if (isError) SNSStepState.REJECTED else SNSStepState.INIT)
    return !isError
  }

  override fun populate(questionnaire: Questionnaire) {
    val values = questionnaire.getStringListValue(this.field.text, this.field.fieldType.id)

    views.checkboxes?.children
      ?.filterIsInstance<CheckBox>()
      ?.forEach {
        // A null stored list unchecks every box, and a box whose tag is not a String never
        // matches.
        val value = values.orEmpty().contains(it.tag as? String)
        it.isChecked = value
      }
  }

  override fun collect(questionnaire: Questionnaire): Questionnaire {
    // The tags follow child order: with options a, b and c, and a and c checked, the stored value
    // is [a, c]. The value is null when the container is missing.
    val value = views.checkboxes
      ?.children
      ?.filter { it is CheckBox }
      ?.filter { (it as CheckBox).isChecked }
      ?.map { (it as CheckBox).tag }
      ?.toList()

    questionnaire.putValue(this.field.text, this.field.fieldType.id, value)
    return questionnaire
  }
}

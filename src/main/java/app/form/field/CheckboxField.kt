package app.form.field

import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import app.applicant.form.Questionnaire
import app.applicant.form.QuestionnaireAnswerUtils
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.google.android.material.checkbox.MaterialCheckBox
import common.LinkFormatter
import form.Field
import questionnaire.QuestionnaireField.RadioField
import questionnaire.QuestionnaireTextResolver

class CheckboxField(
  private val field: RadioField,
  private val view: View,
  private val onChecked: ((String?) -> Unit)?,
  private val onValueChanged: (String?) -> Unit,
) : Field, ValueField, ValueBindable {

  private val views = MultiCheckboxViews(view)

  init {
    views.title?.also {
      it.text = field.fieldType.title()?.let { title -> LinkFormatter.format(title, it.context) }
      // Link taps in the title and description go to onChecked.
      LinkFormatter.bindLinks(it, onChecked)
    }

    views.required?.also {
      it.isVisible = field.fieldType.required() == true
    }

    views.description?.also {
      it.text = field.fieldType.description()?.let { description -> LinkFormatter.format(description, it.context) }
      LinkFormatter.bindLinks(it, onChecked)
      it.isVisible = field.fieldType.description().isNullOrBlank().not()
    }

    field.fieldType.options()
      ?.forEach { option ->
        MaterialCheckBox(this@CheckboxField.view.context, null).apply {
          setOnCheckedChangeListener(ToggleCheckedListener(this@CheckboxField))
          text = option.title
          // populate and collect match boxes by this tag, so the option value, not its title, is
          // what gets stored.
          tag = option.value
          views.checkboxes?.addView(this)
        }
      }
  }

  override val value: String? get() = field.fieldType.id()

  override fun getView(): View = view

  override fun validate(): Boolean {
    // With no checkbox container this counts as empty.
    val isEmpty = views.checkboxes
      ?.let { l3.f0_2.a(it) }
      ?.filter { it is CheckBox }
      ?.none { (it as CheckBox).isChecked } ?: true

    // Only a required field can fail; optional ones always pass.
    val isError = this.field.fieldType.required() == true && isEmpty

    views.error?.text = if (isError) {
      QuestionnaireTextResolver.resolveText(
        field = field,
        context = view.context,
        text = ""
      )
    } else null
    views.checkboxes?.setStepState(if (isError) SNSStepState.REJECTED else SNSStepState.INIT)
    return !isError
  }

  override fun populate(questionnaire: Questionnaire) {
    val values = QuestionnaireAnswerUtils.getStringListValue(questionnaire, this.field.text, this.field.fieldType.id())

    views.checkboxes?.let { l3.f0_2.a(it) }
      ?.filterIsInstance<CheckBox>()
      ?.forEach {
        // Tags that are not strings never match, and a missing answer unchecks every box.
        val value = values.orEmpty().contains(it.tag as? String)
        // Changing the state here fires ToggleCheckedListener.
        it.isChecked = value
      }
  }

  override fun collect(questionnaire: Questionnaire): Questionnaire {
    // Null when there is no container; otherwise the checked tags in view order.
    val value = views.checkboxes
      ?.let { l3.f0_2.a(it) }
      ?.filter { it is CheckBox }
      ?.filter { (it as CheckBox).isChecked }
      ?.map { (it as CheckBox).tag }
      ?.toList()

    QuestionnaireAnswerUtils.putValue(questionnaire, this.field.text, this.field.fieldType.id(), value)
    return questionnaire
  }
}

/*
 * Shows an attachment list for a question. The `files` set holds the attached documents. render
 * rebuilds the container with one chip per imageId, adds an add item while slots remain, and then
 * reports the field id through onFilesChanged. This class never changes `files` for a click: a
 * chip's end icon calls onEntryChanged(id, imageId) and the add item calls onValueChanged(id), so
 * the caller must edit `files` and call render again. populate replaces the set from stored ids,
 * collect writes the imageIds back, and validate checks the file count against the rule parsed
 * from fieldType.
 */
package app.form.field

import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isVisible
import app.applicant.form.FieldValidator
import app.applicant.form.FormFieldValidator
import app.applicant.form.Questionnaire
import app.applicant.form.getStringListValue
import app.applicant.form.putValue
import app.applicant.form.ValidationRule
import app.service.DefaultLogger
import app.ui.listeners2.FileChipView
import app.ui.listeners2.FileItemView
import app.ui.listeners2.SNSStepState
import app.ui.listeners2.setStepState
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import links.LinkFormatter
import form.Field
import questionnaire.QuestionnaireItem.TextAreaField
import questionnaire.resolveText

internal class FilesField(
  val field: TextAreaField,
  private val view: View,
  private val onValueChanged: (String?) -> Unit,
  private val onEntryChanged: (String?, String?) -> Unit,
  private val onLinkClick: ((String) -> Unit)?,
  val onFilesChanged: (String?) -> Unit,
) : Field, SnsValueField, ValueBindable {

  private val views = MultiFileViews(view)
  /**
   * This is public so callers can add or remove entries before calling render. It is set to an
   * empty set in init.
   */
  var files: MutableSet<RemoteIdDoc?>? = null

  init {
    files = mutableSetOf()

    views.title?.also {
      it.text = field.fieldType.title?.let { title -> LinkFormatter.format(title, it.context) }
      LinkFormatter.bindLinks(it, onLinkClick)
    }

    views.required?.also {
      it.isVisible = field.fieldType.required == true
    }

    views.description?.also {
      it.text = field.fieldType.description?.let { description -> LinkFormatter.format(description, it.context) }
      LinkFormatter.bindLinks(it, onLinkClick)
      it.isVisible = field.fieldType.description.isNullOrBlank().not()
    }

    render()
  }

  override fun getValue(): String? = field.fieldType.id

  override fun getView(): View = view

  override fun validate(): Boolean {
    val validationRule = FormFieldValidator.parseValidator(field.fieldType)
    // The count is passed as text, so two files become "2".
    val isValid = FieldValidator.validate(validationRule, files?.size.toString())

    views.error?.text = if (!isValid) field.resolveText(
        view.context,
        ""
    ) else null
    // The state is applied to every child of the container, both chips and the add item.
    views.multiFile?.forEach {
      it.setStepState(if (isValid) SNSStepState.INIT else SNSStepState.REJECTED)
    }
    return isValid
  }

  override fun populate(questionnaire: Questionnaire) {
    val text = questionnaire.getStringListValue(this.field.text, this.field.fieldType.id)
      ?.map { RemoteIdDoc(null, null, null, null, null, null, it) }

    // Clearing first means populate replaces the current files instead of merging with them.
    files?.clear()
    files?.addAll(text.orEmpty())
    render()
  }

  override fun collect(questionnaire: Questionnaire): Questionnaire {
    // Null entries, and entries with a null imageId, are dropped from the stored list.
    val value = files?.mapNotNull { it?.imageId } ?: emptyList()

    questionnaire.putValue(this.field.text, this.field.fieldType.id, value)
    return questionnaire
  }

  // How many more files may be attached; unlimited when the rule sets no maximum.
  fun getRemainingSlots(): Int {
    // A MaxValueRule of 3 with one file gives 2. A RangeRule of 1..5 with five files gives 0. The
    // result goes negative when more files than the limit are attached.
    return when (val rule = FormFieldValidator.parseValidator(field.fieldType)) {
      is ValidationRule.MaxValueRule -> rule.maxValue - (files?.size ?: 0)
      is ValidationRule.RangeRule -> rule.range.last - (files?.size ?: 0)
      else -> Int.MAX_VALUE
    }
  }

  fun render() {
    // With a null id nothing is rebuilt and onFilesChanged is not called.
    val fileId = getValue() ?: return

    // The container is rebuilt in full on each call, so the chips always mirror the set.
    views.multiFile?.removeAllViews()
    files?.mapNotNull { it?.imageId }?.forEach { imageId ->
      views.multiFile?.addView(FileChipView(view.context).apply {
        text = imageId
        startIcon = DefaultLogger.iconResolver().getIcon(this.context, "iconImage")
        endIcon = DefaultLogger.iconResolver().getIcon(this.context, "iconDelete")
        // The click only reports the field id and imageId; removing the chip is left to the
        // caller.
        setEndIconClickListener { onEntryChanged(fileId, imageId) }
      })
    }

    val remainingSlots = getRemainingSlots()
    // Zero or negative remaining slots hide the add item.
    if (remainingSlots > 0) {

      views.multiFile?.addView(FileItemView(view.context).apply {
        text = LinkFormatter.getText(context, tech.prirelix.global.R.string.sns_quiestionnaire_action_addFile)
        startIcon = DefaultLogger.iconResolver().getIcon(context, "iconAttachment")
        setOnClickListener { onValueChanged(fileId) }
      })
    }
    // This runs after every render, including the ones from init and populate.
    onFilesChanged(fileId)
  }
}

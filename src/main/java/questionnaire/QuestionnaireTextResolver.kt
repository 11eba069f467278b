package questionnaire

import android.content.Context
import app.applicant.form.FormFieldValidator

/**
 * Returns FormFieldValidator's message for the field type and value. The item's own text is not used.
 */
internal fun QuestionnaireItem.resolveText(context: Context, value: String?): String {
    val item = this
    return FormFieldValidator.getValidationError(item.fieldType, context, value)
}

package questionnaire

import android.content.Context
import app.applicant.form.FieldValidator2

/**
 * Returns FieldValidator2's message for the field type and value. The item's own text is not used.
 */
internal fun QuestionnaireItem.resolveText(context: Context, value: String?): String {
    val item = this
    return FieldValidator2.getValidationError(item.fieldType, context, value)
}

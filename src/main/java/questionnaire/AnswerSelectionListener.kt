package questionnaire

import app.form.field.FieldView
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment

private class AnswerSelectionListener(private val owner: SNSQuestionnaireFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        val formField = owner.findFormField(id)
        // Only FieldView fields write into the view model state. The refresh and the notification
        // still run for any id.
        if (formField is FieldView<*>) {
            val updatedState = (formField as FieldView<Any?>).collect(owner.viewModel().currentState())
            owner.viewModel().updateState(updatedState)
        }
        owner.refreshUi()
        owner.notifyFieldChanged(id)
    }
}

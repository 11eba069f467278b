package questionnaire

import app.form.field.ValueBindable
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment

internal class AnswerSelectionListener(private val owner: SNSQuestionnaireFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        val formField = owner.findFormField(id)
        // Only ValueBindable fields write into the view model state. The refresh and the notification
        // still run for any id.
        if (formField is ValueBindable) {
            val updatedState = formField.collect(owner.viewModel().currentState())
            owner.viewModel().updateState(updatedState)
        }
        owner.refreshUi()
        owner.notifyFieldChanged(id)
    }
}

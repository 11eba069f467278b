/*
 * Function object that makes the questionnaire fragment invalidate the item with the received id.
 */
package questionnaire

import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment

internal class FieldErrorListener(private val owner: SNSQuestionnaireFragment) : (String) -> Unit {
    override fun invoke(id: String) { owner.invalidateItem(id) }
}

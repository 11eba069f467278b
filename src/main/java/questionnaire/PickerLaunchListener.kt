/*
 * Stores the value on the fragment's picker observer, then launches its primary picker with the
 * observer's input. With no observer, neither step runs.
 */
package questionnaire

import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment

internal class PickerLaunchListener(private val owner: SNSQuestionnaireFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val observer = owner.pickerObserver
        if (observer != null) {
            observer.pickedValue = value
            observer.pickerLauncher?.launch(observer.input, null)
        }
    }
}

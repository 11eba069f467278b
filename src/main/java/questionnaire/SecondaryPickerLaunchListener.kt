/*
 * Stores the value on the picker observer, then launches the observer's secondary launcher with
 * its input. A missing observer skips both steps; a missing launcher skips only the launch.
 */
package questionnaire

import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment

internal class SecondaryPickerLaunchListener(private val owner: SNSQuestionnaireFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val observer = owner.pickerObserver
        if (observer != null) {
            observer.pickedValue = value
            observer.secondaryPickerLauncher?.launch(observer.input, null)
        }
    }
}

/*
 * Callable that asks the fragment's navigator to show an alert saying the student ID is being
 * checked and the user will be notified, with a close button.
 */
package app.cardplan2

import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class StudentVerificationDialogShower(val fragment: SelectCardPlanFragment) :
    Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.apply {
            fragment.navigator.showAlertDialog(
                fragment.getString(
                    R.string.card_label_weCheckYourStudentID_v2
                ),
                fragment.getString(
                    R.string.card_label_weWillNotifyYouVerification
                ),
                fragment.getString(R.string.general_button_close)
            )
        }
    }
}

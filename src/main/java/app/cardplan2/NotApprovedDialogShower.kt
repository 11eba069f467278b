/*
 * Callable that asks the fragment's navigator to show an alert saying the user is not approved,
 * with a description and a close button, all resolved from string resources.
 */
package app.cardplan2

import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class NotApprovedDialogShower(val fragment: SelectCardPlanFragment) :
    Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.apply {
            navigator.showAlertDialog(
                fragment.getString(R.string.card_label_youAreNotApproved),
                fragment.getString(R.string.card_label_youAreNotApprovedDescription),
                fragment.getString(R.string.general_button_close)
            )
        }
    }
}

/*
 * A function object that, when invoked, moves the caution dialog along the toSelectCard action
 * through navigateSafely. Its Unit argument is ignored.
 */
package app.plan.customize

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.m2m.M2mCautionDialog

internal class NavigateToSelectCard(private val dialog: M2mCautionDialog) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        dialog.navigateSafely(ActionOnlyNavDirections(R.id.toSelectCard))
    }
}

/*
 * Callable that, when invoked with Unit, moves the plan-selection fragment to the
 * docs-verification destination through navigateSafely, using an action that carries no arguments.
 */
package app.cardplan2

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class DocsVerificationNavigator(val fragment: SelectCardPlanFragment) :
    Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.apply {
            navigateSafely(
                ActionOnlyNavDirections(R.id.toDocsVerification)
            )
        }
    }
}

/*
 * Invoked with Unit, ignores the argument and navigates the fragment to the overseas transaction
 * destination through navigateSafely.
 */
package app.nordero

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.funds.source.NordeRoFragment

internal class NavigateToOverseasLambda(private val fragment: NordeRoFragment) : (Unit) -> Unit by {
    fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_overseasTransactionFragment))
}

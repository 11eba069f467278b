/*
 * Handler taking Unit that moves from RenbeTorFragment to the explanation destination, using
 * navigateSafely with an action that carries no arguments.
 */
package renbeTor

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.tin.RenbeTorFragment

internal class OpenTinExplanationAction(
    private val fragment: RenbeTorFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toRenbeTorExplanationFragment))
    }
}

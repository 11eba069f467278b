/*
 * Wraps a SolnoDexFragment as a plain function, so callers can navigate with a NavDirections value
 * through navigateSafely.
 */
package solnoDex

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.cryptoWallet.solnoDex.SolnoDexFragment

internal class SolnoDexNavAction(private val fragment: SolnoDexFragment) :
    (NavDirections) -> Unit {
    override fun invoke(dir: NavDirections) = fragment.navigateSafely(dir)
}

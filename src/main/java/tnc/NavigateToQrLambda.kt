/*
 * Function object that forwards any NavDirections it receives to the fragment's navigateSafely. It
 * does not limit them to one route.
 */
package tnc

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.tormero.tnc.TncFragment

internal class NavigateToQrLambda(private val fragment: TncFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) = fragment.navigateSafely(directions)
}

/*
 * Function object that, when invoked, navigates the given residence fragment along the to_success
 * action through navigateSafely.
 */
package app.residence

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.residence.waite.AddResidenceFragment

internal class NavigateToSuccess(private val fragment: AddResidenceFragment):(Unit)->Unit{
    override fun invoke(u: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_success))
    }
}

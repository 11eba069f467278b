/*
 * Sends the fragment to the splash screen; its Unit parameter matches the payload of the view
 * model's logoutEvents.
 */
package tnc.viewmodel

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment

class NavigateToSplashHandler(private val fragment: TermsAndConditionFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        this.fragment.navigateSafely(ActionOnlyNavDirections(R.id.toSplashScreen))
    }
}

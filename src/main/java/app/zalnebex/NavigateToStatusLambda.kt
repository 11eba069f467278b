/*
 * Callback taking Unit that hides the soft keyboard from the code entry view and then navigates
 * the fragment along the to_changeEmailStatusFragment action.
 */
package app.zalnebex

import androidx.navigation.ActionOnlyNavDirections
import app.binding4.ProfileChangeEmailOtpFragmentBinding
import app.fragment.navigateSafely
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.R.id as ResourceIds
import tech.prirelix.global.feature.profile.email.otp.ZalneBexFragment

class NavigateToStatusLambda(
    private val fragment: ZalneBexFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        // The binding is cast to the change-email code binding, so a fragment holding any other
        // binding type throws ClassCastException here.
        WindowInsetsUtils.hideKeyboard((fragment.binding as ProfileChangeEmailOtpFragmentBinding).pinView)
        fragment.navigateSafely(
            ActionOnlyNavDirections(ResourceIds.to_changeEmailStatusFragment)
        )
    }
}

/*
 * Runs after the passcode is confirmed. It hides the keyboard, then navigates to the biometric
 * step with the entered passcode when the fragment's biometricChecker reports biometrics
 * available, and otherwise goes straight to the splash screen.
 */
package app.di.factory

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.FragmentHelper
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.passcode.confirm.ConfirmPassCodeFragment

class ConfirmPassCodeVerifyLambda(private val fragment: ConfirmPassCodeFragment) : (String) -> Unit {

    override fun invoke(passCode: String) {
        FragmentHelper.hideKeyboard(fragment.requireActivity())
        if (fragment.biometricChecker.isAvailable(fragment.requireContext())) {
            fragment.navigateSafely(ToBiometricAction(passCode))
        } else {
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_splash_screen))
        }
    }

}

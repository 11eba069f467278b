/*
 * No-argument callback that shows a navigator message with the cannot-set-up-biometric string
 * resource, looked up through the fragment each time it runs.
 */
package app.biometric

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.biometrics.BiometricFragment

class ShowCannotSetUpBiometricLambda constructor(private val fragment: BiometricFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.navigator.showMessage(
            fragment.getString(
            R.string.passcode_error_cannotSetUpBiometric,
            ))
    }
}

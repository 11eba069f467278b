/*
 * Handles a passcode-flow result by branching on its auth type. A passcode change navigates on
 * with the identifier; enabling biometrics runs the fragment's encrypt prompt on that identifier.
 */
package feature.settings

import auth.AuthIdentity
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.settings.SettingsFragment

class OnPasscodeResult(
    private val fragment: SettingsFragment,
) : (AuthIdentity) -> Unit {

    override fun invoke(result: AuthIdentity) {
        when (result.authType) {
            // The identifier is asserted with !!, so a result without one throws
            // NullPointerException here.
            PasscodeAuthType.CHANGE_PASSCODE ->
                fragment.navigateSafely(
                    ChangePassCodeDirections(
                        identificationId = result.identifier!!
                    )
                )

            // On cancel nothing happens. On error a toast is shown, and on success the
            // BiometricCredential goes to SavePasscodeHandler.
            PasscodeAuthType.ENABLE_BIOMETRIC ->
                fragment.themeBinder.encrypt(
                    title = fragment.getString(R.string.settings_title_biometric),
                    subtitle = fragment.getString(R.string.settings_label_biometricDescription),
                    fragment = fragment,
                    negativeText = fragment.getString(R.string.general_button_cancel),
                    onCancel = EmptyAction,
                    onError = ShowBiometricSetupError(fragment),
                    plaintext = result.identifier!!,
                    onSuccess = SavePasscodeHandler(fragment)
                )

            else -> throw IllegalStateException("not possible case")
        }
    }
}

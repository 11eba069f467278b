/*
 * Routes a passcode result to the verify screen matching its auth type, passing the result's
 * identifier as the screen's otpId argument.
 */
package profile.info

import app.fragment.navigateSafely
import auth.AuthIdentity
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.info.ProfileFragment

class PasscodeResultHandler(private val fragment: ProfileFragment) : (AuthIdentity) -> Unit {
    override fun invoke(result: AuthIdentity) {
        // Only the three change types are handled; any other type throws `IllegalStateException`.
        // For the handled types the identifier must be non-null, or `!!` throws
        // `NullPointerException`.
        when (result.authType) {
            PasscodeAuthType.CHANGE_PHONE -> {
                fragment.navigateSafely(ToChangePhoneNumberVerifyAction(result.identifier!!))
            }

            PasscodeAuthType.CHANGE_EMAIL -> {
                fragment.navigateSafely(ToChangeEmailVerifyAction(result.identifier!!))
            }

            PasscodeAuthType.CHANGE_ADDRESS -> {
                fragment.navigateSafely(ToChangeAddressVerifyAction(result.identifier!!))
            }

            else -> error("not possible case")
        }
    }
}

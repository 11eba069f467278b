package profile.info

import app.fragment.navigateSafely
import passcode.PasscodeResult
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.info.ProfileFragment

class PasscodeResultHandler(private val fragment: ProfileFragment) : (PasscodeResult) -> Unit {
    override fun invoke(result: PasscodeResult) {
        // Only the three change types are expected. Any other auth type throws
        // IllegalStateException instead of being ignored.
        when (result.authType) {
            PasscodeAuthType.CHANGE_PHONE -> {
                // navigateSafely receives the OTP id, which the verify screen reads as its "otpId"
                // argument.
                fragment.navigateSafely(ToChangePhoneNumberVerifyAction(result.otpId))
            }

            PasscodeAuthType.CHANGE_EMAIL -> {
                fragment.navigateSafely(ToChangeEmailVerifyAction(result.otpId))
            }

            PasscodeAuthType.CHANGE_ADDRESS -> {
                fragment.navigateSafely(ToChangeAddressVerifyAction(result.otpId))
            }

            else -> error("not possible case")
        }
    }
}

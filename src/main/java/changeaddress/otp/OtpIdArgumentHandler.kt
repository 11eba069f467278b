/*
 * Handles a passcode result for the address change by storing its identifier as the new otpId,
 * both in the fragment's arguments and in the view model.
 */
package changeaddress.otp

import androidx.core.os.bundleOf

import auth.AuthIdentity as PasscodeAuthResult

import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.address.otp.ChangeAddressOtpFragment

internal class OtpIdArgumentHandler(private val fragment: ChangeAddressOtpFragment) :
    (PasscodeAuthResult) -> Unit {

    override fun invoke(event: PasscodeAuthResult) {
        // Any other auth type throws IllegalStateException.
        check(event.authType == PasscodeAuthType.CHANGE_ADDRESS) { "not possible case" }
        // Validates the current arguments before replacing the otp id.
        ChangeAddressOtpFragmentArgs.fromBundle(fragment.requireArguments()).run {
            // Writing the id into the arguments lets a later fromBundle read return the new id.
            fragment.requireArguments().putAll(bundleOf("otpId" to event.identifier))
        }
        fragment.viewModel.otpIdLiveData.setValue(event.identifier)
    }
}

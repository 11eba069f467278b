/*
 * Fetches phone OTP data and stores it in the view model's otpData field.
 */
package passcode2

class PasscodeForgottenJob(
    private val viewModel: PasscodeViewModel
) {
    suspend fun run() {
        with(viewModel) { otpData.value = authRepository2.getPhoneOtpData() }
    }
}

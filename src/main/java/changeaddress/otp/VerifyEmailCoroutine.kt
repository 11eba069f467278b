/*
 * Clears the description, requests an identification token and posts it to resendOtpTrigger; it
 * throws if either input is null.
 */
package changeaddress.otp

internal suspend fun ChangeAddressOtpViewModel.verifyEmail() {
    descriptionText.value = null
    val token = userRepository.requestIdentificationToken(otpIdLiveData.value!!, errorText.value!!)
    resendOtpTrigger.value = token.identificationToken
}

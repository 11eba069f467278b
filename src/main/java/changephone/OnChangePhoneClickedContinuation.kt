package changephone

// Requests an OTP for the new number and emits the navigation action with the received token.
internal suspend fun ChangePhoneNumberViewModel.onChangePhoneClickedContinuation(
    shortenPhoneNumber: String,
    countryCode: String
) {
    countryPicker.clearSearch()

    // !! throws NullPointerException if phoneNumberState has no value yet.
    val otpToken = userRepository.requestOtpToken(
        phoneNumberState.value!!,
        countryCode,
        shortenPhoneNumber
    )

    // The action is emitted only after requestOtpToken returns. If it throws, nothing navigates.
    changePhoneAction.value = ChangePhoneAction(
        identificationToken = phoneNumberState.value!!,
        shortenPhoneNumber = shortenPhoneNumber,
        countryCode = countryCode,
        otpToken = otpToken
    )
}

package app.changeemail

class GoNextCoroutine(
    private val viewModel: ChangeEmailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Throws NullPointerException if email or identificationToken is unset.
        val otpToken = viewModel.authRepository.requestAccountVerification(
            viewModel.email.value!!,
            viewModel.identificationToken.value!!
        )
        // Emitted only after requestOtp returns; a failed request navigates nowhere.
        viewModel.navigateEvent.value = ChangeEmailToken(
            otpToken = otpToken.otpId,
            email = viewModel.email.value!!,
            identificationToken = viewModel.identificationToken.value!!
        )
    }
}

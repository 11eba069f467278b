package app.changeemail

class GoNextCoroutine(
    private val viewModel: ChangeEmailViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Throws NullPointerException if email or identificationToken is unset.
        // The verified identification token goes first, the new address second.
        val otpToken = viewModel.authRepository.requestAccountVerification(
            viewModel.identificationToken.value!!,
            viewModel.email.value!!
        )
        // Emitted only after requestOtp returns; a failed request navigates nowhere.
        viewModel.navigateEvent.value = ChangeEmailToken(
            otpToken = otpToken.otpId,
            email = viewModel.email.value!!,
            identificationToken = viewModel.identificationToken.value!!
        )
    }
}

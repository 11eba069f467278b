package passcode2

/**
 * A no-argument callback that sets the view model's loading flag to true.
 */
class PasscodeLoadingOnLambda(
    private val viewModel: PasscodeViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loading.value = true
    }
}

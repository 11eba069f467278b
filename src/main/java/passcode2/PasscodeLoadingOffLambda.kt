/*
 * A no-argument callback that sets the view model's loading flag to false.
 */
package passcode2

class PasscodeLoadingOffLambda(
    private val viewModel: PasscodeViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loading.value = false
    }
}

/*
 * Suspending step that sets verification visibility, loads verification data, then navigates with
 * the same flag.
 */
package app.ui.observers

class MoveToVerificationScreenContinuation(
    private val viewModel: SNSAppViewModel,
    private val showVerification: Boolean,
) {
    suspend fun invokeSuspend() {
        viewModel.setVerificationVisible(showVerification)
        viewModel.loadVerificationData()
        viewModel.navigateToVerification(showVerification)
    }
}

/*
 * Suspending step that passes a direction flag to the view model's document navigation.
 */
package app.ui.observers

class MoveToNextDocumentContinuation(
    private val viewModel: SNSAppViewModel,
    private val forward: Boolean,
) {
    suspend fun invokeSuspend() {
        viewModel.moveToNextDocument(forward)
    }
}

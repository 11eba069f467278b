package app.zallelix

/** The continue button of the terms screen: runs the view model's continue step. */
class ContinueClickedCoroutine(private val viewModel: ZalleLixViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onContinueClicked()
}

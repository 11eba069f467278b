package student.verification.ui

/**
 * Suspends until the status flow completes, reacting to every status it emits.
 */
suspend fun StudentVerificationViewModel.onSubmitLater() {
    repository.getAccountTypeAndTracking().collect(ApplicationStatusCollector(this))
}

/**
 * The job the submit-options binding runs on "submit later".
 */
class OnSubmitLaterCoroutine(val viewModel: StudentVerificationViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onSubmitLater()
}

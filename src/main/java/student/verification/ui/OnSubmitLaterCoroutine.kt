package student.verification.ui

/**
 * Suspends until the status flow completes, reacting to every status it emits.
 */
suspend fun StudentVerificationViewModel.onSubmitLater() {
    repository.getAccountTypeAndTracking().collect(ApplicationStatusCollector(this))
}

/*
 * Posts the URL from the session's country store as the open-terms event.
 */
package student.verification.ui

class TermsClickedCoroutine(private val viewModel: StudentVerificationViewModel) : suspend () -> Unit {
	override suspend fun invoke() = run()

	suspend fun run() {
		val openTerms = viewModel.session.countryStore
		viewModel.openTermsEvent.postValue(openTerms.url)
	}
}

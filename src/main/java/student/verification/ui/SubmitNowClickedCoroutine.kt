/*
 * On submit, collects the account type and tracking flow and, for each emitted verification, posts
 * either a navigate event or a success event on the view model.
 */
package student.verification.ui

import kotlinx.coroutines.flow.FlowCollector
import user.StudentVerification

class SubmitNowClickedCoroutine(
	private val viewModel: StudentVerificationViewModel
) : suspend () -> Unit {

	override suspend fun invoke() = run()
	
	suspend fun run() {
		val res = viewModel.repository.getAccountTypeAndTracking()
		res.collect(SubmitNowCollector(viewModel))
	}
	
	class SubmitNowCollector(
		private val viewModel: StudentVerificationViewModel
	) : FlowCollector<StudentVerification> {
		/**
		 * This runs once per emission, so a flow that emits several times posts several events;
		 * postValue allows it to run off the main thread.
		 */
		override suspend fun emit(value: StudentVerification) {
			// The third and fourth statuses lead to navigation, all others to the success event.
			when (value.status.ordinal) {
				2, 3 -> {
					viewModel.navigateEvent.postValue(Unit)
				}
				else -> {
					viewModel.showSuccessEvent.postValue(Unit)
				}
			}
		}
	}
	
}

/*
 * Holds the dependencies and one-shot events of the student verification screen; separate
 * coroutine classes read its repository and session and post to these events.
 */
package student.verification.ui

import app.di.component2.AccountRepository
import app.di.component2.StoreProvider
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class StudentVerificationViewModel(
	val session: StoreProvider,
	val repository: AccountRepository,
	val analytics: ErrorListener
) : BaseViewModel() {
	val showSuccessEvent = SingleLiveEvent<Unit>()
	
	val showErrorEvent = SingleLiveEvent<Unit>()
	
	val showLoadingEvent = SingleLiveEvent<Unit>()
	
	val navigateEvent = SingleLiveEvent<Unit>()
	
	val shareTextEvent = SingleLiveEvent<Unit>()
	
	/**
	 * Carries the terms URL that TermsClickedCoroutine reads from the country store.
	 */
	val openTermsEvent = SingleLiveEvent<String>()
}

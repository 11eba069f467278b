/*
 * Holds the bank transfer screen's state as LiveData: AccountLoader fills loadingState and
 * accountDetails, TabSelectionListener sets selectedTab, and updateDetailsText turns the loaded
 * Account into text for the chosen scope.
 */
package feature.topup.transfer

import androidx.lifecycle.MutableLiveData
import app.di.component2.ExchangeRateService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.livedata.SingleLiveEvent
import app.ui.observers.StateObserver
import models.Account
import onboarding.TransferScope

class BankTransferViewModel(
		val repository: ExchangeRateService,
		val dispatcher: ErrorListener
) : BaseViewModel() {

	val accountTitle = MutableLiveData<String>()

	val loadingState = MutableLiveData<ContentState>()
	val accountDetails = MutableLiveData<Account>()
	val selectedTab = MutableLiveData<TransferScope>()

	val copyRequests = SingleLiveEvent<String>()
	val copiedMessage = SingleLiveEvent<String>()

	val detailsText = MutableLiveData<String>()

	init {
		accountTitle.observeForever(StateObserver(this, 9))
	}

	fun updateDetailsText(scope: TransferScope) {
		// Requires accountDetails to be loaded first; the !! throws a NullPointerException
		// otherwise.
		val account = accountDetails.value!!
		// LOCAL yields two lines, beneficiary name then IBAN; INTERNATIONAL adds a third SWIFT/BIC
		// line.
		detailsText.value = when (scope) {
			TransferScope.LOCAL -> "" + "Beneficiary: ${account.userName}\n" + "IBAN: ${account.iban}"
			TransferScope.INTERNATIONAL -> "" + "Beneficiary: ${account.userName}\n" + "IBAN: ${account.iban}\n" + "SWIFT/BIC: ${account.bic}"
		}
	}
}

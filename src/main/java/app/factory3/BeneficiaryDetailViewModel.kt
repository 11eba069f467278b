/*
 * Holds the state of the beneficiary detail screen and starts a load from the combination of
 * themeLiveData and beneficiaryId. The load runs in LoadBeneficiaryCoroutine, which writes
 * viewState, nameLiveData and detailBinder back into this object.
 */
package app.factory3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bankTransfer.payConfirm.BeneficiaryDetailsBuilder
import app.bankTransfer.payConfirm.BeneficiaryDetailsSource
import app.di.component2.PaymentRepository
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import state.ContentState

class BeneficiaryDetailViewModel(
    val dispatcherProvider: ErrorListener,
    val beneficiaryRepository: PaymentRepository,
    formatter: AmountFormatter
) : BaseViewModel() {

    /**
     * Set by the owner of this view model; together with themeLiveData it feeds the combine in
     * init that triggers loading.
     */
    val beneficiaryId = MutableLiveData<String>()

    val viewState = MutableLiveData<ContentState>()
    val nameLiveData = MutableLiveData<String>()

    val detailBinder: BeneficiaryDetailsSource = BeneficiaryDetailsBuilder(formatter)

    val messageEvent2 = SingleLiveEvent<String>()

    val navigateEvent = SingleLiveEvent<String>()
    val errorEvent8 = SingleLiveEvent<String>()

    init {
        // Each load is launched under the "beneficiary" key in viewModelScope and receives the
        // current theme for populating details.
        themeLiveData
            .combine2(beneficiaryId) { theme, id ->
                jobs.launch("beneficiary", viewModelScope) { LoadBeneficiaryCoroutine(this, id, theme).load() }
            }
    }
}

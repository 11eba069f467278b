/*
 * Holds the state of bank payment authentication: the current transaction item, a message, and a
 * one-shot amount event. It keeps a TopUpUseCase to submit payments.
 */
package app.bankauth

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.ui.observers.ActionObserver
import app.di.component2.TopUpUseCase
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.BankTransactionItem

class PaymentAuthViewModel(
    val paymentRepository: TopUpUseCase,
    val resourceProvider: ErrorListener,
) : BaseViewModel() {

    val transactionItem = MutableLiveData<BankTransactionItem>()
    val message = MutableLiveData<String>()
    val amount = SingleLiveEvent<Amount>()

    init {
        // Registered without a lifecycle owner, so the observer sees every transaction item change
        // for the whole life of this view model.
        transactionItem.observeForever(ActionObserver(this, 8))
    }

}

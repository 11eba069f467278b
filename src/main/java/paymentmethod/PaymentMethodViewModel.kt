package paymentmethod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.TopUpUseCase
import app.list.bind.TopUpItem
import app.list.bind.buildItems
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import judo.payment.BankAccount
import judo.payment.DefaultPaymentMethod
import judo.payment.SavedDebitCard
import state.ContentState
import tech.prirelix.global.domain.entity.money.PaymentMethod

/**
 * The top-up method choice: the saved cards (each can be chosen or deleted), adding a card, a
 * manual or salary transfer, and Google Pay once its sheet completes.
 */
class PaymentMethodViewModel(
    private val repository: TopUpUseCase,
    private val errorListener: ErrorListener
) : BaseViewModel() {

    companion object {
        /** Card top-ups are switched off, as on the amount screen (runOrNotify(authorized = false)). */
        private const val CARD_PAYMENTS_ENABLED = false
    }

    /** The account being topped up; the screen sets it from its argument. */
    var selectedId: String? = null

    val loading = MutableLiveData<Boolean>(true)
    val state = MutableLiveData<ContentState>()
    /** Shows the salary and manual transfer rows below the methods. */
    val isSalaryAccount = MutableLiveData<Boolean>(true)
    /** The Google Pay sheet's answer; a completed sheet chooses Google Pay. */
    val tokenTask = MutableLiveData<Task<PaymentData>>()

    val methodGroups = MutableLiveData<List<TopUpItem>>()
    private var cards: List<SavedDebitCard> = emptyList()
    private var accounts: List<BankAccount> = emptyList()

    /** The method the Google Pay row stands for; a tap on that row emits it. */
    val paymentMethod: PaymentMethod = DefaultPaymentMethod
    val paymentMethodClickEvent = SingleLiveEvent<PaymentMethod>()

    val selectCardEvent = SingleLiveEvent<SavedDebitCard>()
    val selectAccountEvent = SingleLiveEvent<BankAccount>()
    /** Whether Google Pay may be used; fired when its sheet completes. */
    val selectGooglePayEvent = SingleLiveEvent<Boolean>()
    /** Whether cards may be used; fired when adding a card is asked for. */
    val debitCardNavigation = SingleLiveEvent<Boolean>()
    val bankProvidersNavigation = SingleLiveEvent<Unit>()
    /** The account whose details a manual transfer needs. */
    val manualTransferNavigation = SingleLiveEvent<String>()
    /** The account whose salary details are shown. */
    val salaryNavigation = SingleLiveEvent<String>()
    /** The saved card to delete. */
    val deleteCardNavigation = SingleLiveEvent<String>()

    init {
        state.value = ContentState.LOADING
        launchNamed("getPaymentMethods", viewModelScope) {
            // Every change of the saved cards rebuilds the list.
            repository.getPaymentHistory().catchByViewModel(errorListener, state).collect {
                cards = it
                methodGroups.value = buildItems(it, accounts)
                state.value = ContentState.CONTENT
            }
        }
        launchNamed("getBankAccounts", viewModelScope) {
            // Every change of the connected bank accounts rebuilds the list too.
            repository.getBankAccounts().catchByViewModel(errorListener, state).collect {
                accounts = it
                methodGroups.value = buildItems(cards, it)
            }
        }
        tokenTask.observeForever { task ->
            task.addOnCompleteListener { completed ->
                loading.value = false
                if (completed.isSuccessful) {
                    selectGooglePayEvent.value = true
                }
            }
        }
    }

    fun onCardClick(id: String) {
        cards.firstOrNull { it.id == id }?.let { selectCardEvent.value = it }
    }

    fun onDeleteCardClick(id: String) {
        deleteCardNavigation.value = id
    }

    fun onAccountClick(id: String) {
        accounts.firstOrNull { it.id == id }?.let { selectAccountEvent.value = it }
    }

    /** Disconnects the bank account; the list follows the refreshed methods. */
    fun onDeleteAccountClick(id: String) {
        viewModelScope.execute(errorListener) {
            repository.cancelPayment(id)
        }
    }

    /** The add row of the cards (type 1) adds a card; any other connects a bank account. */
    fun onAddMethodClick(type: Int) {
        if (type == 1) {
            debitCardNavigation.value = CARD_PAYMENTS_ENABLED
        } else {
            bankProvidersNavigation.value = Unit
        }
    }

    fun onManualTransferClick() {
        selectedId?.let { manualTransferNavigation.value = it }
    }

    fun onSalaryClick() {
        selectedId?.let { salaryNavigation.value = it }
    }
}

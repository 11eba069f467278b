/*
 * Shows one saved debit card, chosen by cardId, and lets the user remove it through refundPayment.
 * Setting cardId triggers a named load that collects getPaymentById, drops null emissions and
 * turns each card into table rows and a header label. deleteCard reads the same cardId, so that
 * value must be set first. Success is signalled by one events emission, and failures go through
 * errorHandler to errorEvent.
 */
package app.topup.beneficiary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.TopUpUseCase
import app.livedata.SingleLiveEvent
import app.mapper.toLabel
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.items.Item
import judo.payment.SavedDebitCard
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listitem.SingleTextItem
import listitem.TableItem
import tech.prirelix.global.R

class BeneficiaryDetailsViewModel(
    val repository: TopUpUseCase,
    val errorHandler: ErrorListener
) : BaseViewModel() {
    val cardId = MutableLiveData<String>()
    val state = MutableLiveData<ContentState>()
    val cardDetails = MutableLiveData<List<Item>>()
    val cardDetailsLabel = MutableLiveData<String>()
    val events = SingleLiveEvent<Unit>()

    init {
        // Each new id value launches a load named "loadBeneficiary".
        cardId.observeForever { id ->
            launchNamed("loadBeneficiary", viewModelScope) {
                state.value = ContentState.LOADING
                repository.getPaymentById(id).filterNotNull().catchByViewModel(errorHandler, state).collect {
                    state.value = ContentState.CONTENT
                    // The expiry row pads the month to two digits and keeps the last two digits of
                    // the year; month 3 and year 2027 give "03/27".
                    cardDetails.value = listOf(
                        SingleTextItem(getStringRes(R.string.topUp_label_subtitle)),
                        TableItem(getStringRes(R.string.topUp_label_cardNumber), buildCardLabel(it, false)),
                        TableItem(getStringRes(R.string.topUp_label_cardType), it.cardType.toLabel()),
                        TableItem(
                            getStringRes(R.string.topUp_label_cardDate),
                            "%02d%s%s".format(it.expiredMonth, "/", it.expiredYear.toString().takeLast(2)))
                    )
                    cardDetailsLabel.value = buildCardLabel(it, true)
                }
            }
        }
    }

    /**
     * With multiline true, the bank name and provider are split by the platform line separator,
     * otherwise by a space. A last4 of "1234" ends the label with "...1234".
     */
    fun buildCardLabel(card: SavedDebitCard, multiline: Boolean) = "${card.bankName}${if (multiline) System.lineSeparator() else " "}" +
                "${card.cardProviderType.displayName} ...${card.last4}"

    fun deleteCard() = viewModelScope.launch {
        loadingLiveData.value = true
        try {
            // If cardId is unset, the !! throws, and the catch below routes that error to
            // errorHandler.
            repository.refundPayment(cardId.value!!)
            events.value = Unit
        } catch (e: Throwable) {
            errorHandler.handle(e) { errorEvent.value = it }
        } finally {
            // Runs on both success and failure, so the loading indicator is always cleared.
            loadingLiveData.value = false
        }
    }
}

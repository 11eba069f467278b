/*
 * Loads the controls for one card and keeps three payment-channel toggles in step with the server.
 * The account loads first. Once cardId and account both have values, the preference and profile
 * flows are zipped, and each pair fills the card and the three enabled flags. Each flag updates
 * its description text, and once ready is true it also writes the new value through
 * updateCardControl. If that write fails, the flag is switched back.
 */
package app.cards.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.AccountCardId
import app.card.Card
import app.di.component2.ExchangeRateService
import app.di.component2.UserRepository
import app.livedata.combine2
import app.livedata.combine3
import app.model2.PaymentChannel
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.EventObserver
import state.ContentState
import app.ui.util.getThemeString
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip
import models.Account
import tech.prirelix.global.R

class CardControlViewModel(
    private val accountRepository: ExchangeRateService,
    private val cardControlRepository: UserRepository,
    private val dispatcher: ErrorListener
) : BaseViewModel() {

    /**
     * False while values come from the server or from a rollback, so the toggle blocks below only
     * refresh their descriptions instead of writing back.
     */
    private var ready = false

    val account = MutableLiveData<Account>()
    val cardAndControls = MutableLiveData<Card>()
    val viewState = MutableLiveData<ContentState>()

    val cardId = MutableLiveData<String>()

    val contactlessEnabled = MutableLiveData<Boolean>()
    val atmWithdrawalsEnabled = MutableLiveData<Boolean>()
    val onlinePaymentsEnabled = MutableLiveData<Boolean>()

    val contactlessToggleEnabled = MutableLiveData<Boolean>()
    val atmWithdrawalsToggleEnabled = MutableLiveData<Boolean>()
    val onlinePaymentsToggleEnabled = MutableLiveData<Boolean>()

    val contactlessDescription = MutableLiveData<String>()
    val atmWithdrawalsDescription = MutableLiveData<String>()
    val onlinePaymentsDescription = MutableLiveData<String>()

    init {

        // Shows loading, then keeps only the first Account emitted; later emissions are ignored.
        jobs.launch("getAccount", viewModelScope) {
            viewState.setValue(ContentState.LOADING)
            accountRepository.getDefaultExchangeRate().take(1).collect {
                account.setValue(it)
            }
        }

        // Uses the current cardId and account; account.accountNumber must be non-null or the !!
        // throws.
        combine2(cardId, account) { cardId, account ->
            jobs.launch("getCardControls", viewModelScope) {
                // zip pairs the nth preference emission with the nth profile emission, so a new
                // pair waits until both flows have emitted again; the first element becomes card
                // and the second becomes controls.
                cardControlRepository.observeUserPreferences(AccountCardId(account.accountNumber!!, cardId))
                    .zip(cardControlRepository.getUserProfile(cardId)) { cardProp, engagement ->
                        Pair(
                            cardProp, engagement
                        )
                    }
                    .catchByViewModel(dispatcher, viewState)
                    .collect { (card, controls) ->

                        ready = false

                        // main state change
                        cardAndControls.setValue(card)
                        viewState.setValue(ContentState.CONTENT)

                        // If the combine3 blocks run during these writes, ready is false, so they
                        // skip updateCardControl and only set the description.
                        contactlessEnabled.setValue(controls.contactLess)
                        atmWithdrawalsEnabled.setValue(controls.atmWithdrawals)
                        onlinePaymentsEnabled.setValue(controls.onlinePayments)

                        // Set only after all three flags are filled, so later changes from the
                        // user are sent to the repository.
                        ready = true
                    }
            }
        }

        cardAndControls.observeForever(EventObserver(this, 4))

        // All three blocks work the same way: when ready is true and contactless is switched off,
        // CONTACTLESS_PAYMENTS is sent with false and the description changes to the disabled
        // string.
        combine3(cardId, contactlessEnabled, themeLiveData) { cardId, contactlessEnabled, themeLiveData ->
            if (ready)
                updateCardControl(cardId, PaymentChannel.CONTACTLESS_PAYMENTS, contactlessEnabled, this.contactlessEnabled)
            contactlessDescription.setValue(themeLiveData.getThemeString(if (contactlessEnabled) R.string.card_description_contactLess else R.string.card_description_contactLessDisabled))
        }

        combine3(cardId, atmWithdrawalsEnabled, themeLiveData) { cardId, atmWithdrawalsEnabled, themeLiveData ->
            if (ready)
                updateCardControl(cardId, PaymentChannel.ATM_WITHDRAWALS, atmWithdrawalsEnabled, this.atmWithdrawalsEnabled)
            atmWithdrawalsDescription.setValue(themeLiveData.getThemeString(if (atmWithdrawalsEnabled) R.string.card_description_atmWithdrawals else R.string.card_description_atmWithdrawalsDisabled))
        }

        combine3(cardId, onlinePaymentsEnabled, themeLiveData) { cardId, onlinePaymentsEnabled, themeLiveData ->
            if (ready)
                updateCardControl(cardId, PaymentChannel.ONLINE_PAYMENTS, onlinePaymentsEnabled, this.onlinePaymentsEnabled)
            onlinePaymentsDescription.setValue(themeLiveData.getThemeString(if (onlinePaymentsEnabled) R.string.card_description_onlinePayments else R.string.card_description_onlinePaymentsDisabled))
        }

    }

    /**
     * rollback is the toggle's own LiveData, so on failure the switch goes back to the value it
     * had before the user changed it; loading is not shown for these writes.
     */
    private fun updateCardControl(
        cardId: String,
        type: PaymentChannel,
        enabled: Boolean,
        rollback: MutableLiveData<Boolean>
    ) {
        viewModelScope.execute(
            dispatcher,
            showLoading = false,
            onError = {
                // restore the previous toggle value without triggering another update
                ready = false
                rollback.setValue(!enabled)
                ready = true
                false
            }
        ) {
            cardControlRepository.setUserAddressFlag(
                cardId,
                type,
                enabled
            )
        }
    }

}

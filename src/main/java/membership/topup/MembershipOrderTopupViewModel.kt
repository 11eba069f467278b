/*
 * Backs the membership top-up screen: it loads the default account, shows the monthly fee caution
 * and how much must be added to cover the pro-rata fee, and raises events when no top-up is needed
 * or the balance has grown. combine3 over account, subConfig and themeLiveData builds the texts,
 * while the collect loop compares each new account with the stored one before replacing it.
 * subConfig is not assigned in this class, so the screen must set it.
 */
package membership.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ExchangeRateService
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import format.AmountFormatter
import models.Account
import java.math.BigDecimal
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class MembershipOrderTopupViewModel(
    private val amountFormatter: AmountFormatter,
    private val accountRepository: ExchangeRateService,
    private val dispatchers: ErrorListener
) : BaseViewModel() {

    val contentState = MutableLiveData<ContentState>()

    val subConfig = MutableLiveData<MembershipSubConfig>()
    val account = MutableLiveData<Account>()
    val paymentCautionText = MutableLiveData<String>()
    val paymentTopupText = MutableLiveData<String>()

    val topupSubConfigEvent = SingleLiveEvent<MembershipSubConfig>()
    val navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateToTopUpEvent = SingleLiveEvent<Unit>()
    val topupNotNeededEvent = SingleLiveEvent<Unit>()

    init {
        combine3(account, subConfig, themeLiveData) { acc, config, theme ->
            config.feePerMonth?.let {
                paymentCautionText.value = ThemeUtils.getFormattedThemeString(theme, R.string.card_label_paymentCaution,
                    amountFormatter.formatAmountRounded(it))
            }

            config.feeProRata?.let {
                // The shortfall is fee minus balance: a pro-rata fee of 30 against a balance of 12
                // gives 18, shown in the balance's currency. A balance of 30 or more gives zero or
                // less and fires topupNotNeededEvent instead.
                val payment = it.value.subtract(acc.balance.value)
                if (payment > BigDecimal.ZERO) {
                    paymentTopupText.value = ThemeUtils.getFormattedThemeString(theme, R.string.card_label_paymentTopup,
                        amountFormatter.formatCurrencyRounded(payment, acc.balance.currency))
                } else {
                    topupNotNeededEvent.value = Unit
                }
            }
        }

        jobs.launch("getAccount", viewModelScope) {
            contentState.value = ContentState.LOADING

            accountRepository.getDefaultExchangeRate()
                .catchByViewModel(dispatchers, contentState)
                .collect {
                    contentState.value = ContentState.CONTENT

                    // The first emission only stores the account. A later one whose balance is
                    // strictly higher than the stored balance sends the current subConfig through
                    // topupSubConfigEvent.
                    if (account.value != null) {
                        // Balance increased since the last update
                        if (account.value!!.balance.value < it.balance.value) {
                            topupSubConfigEvent.value = subConfig.value
                        }
                    }

                    // Stored after the comparison so that the next emission is measured against
                    // this one.
                    account.value = it
                }
        }
    }
}

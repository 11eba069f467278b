/*
 * Backs the top-up success screen. It loads the default account and, from the combined theme,
 * subConfig and account, decides whether the balance covers the pro-rata fee and builds the
 * matching description. account is replaced on every emission of the account flow, and subConfig
 * is not assigned in this class, so the screen must supply it.
 */
package membership.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import format.AmountFormatter
import models.Account
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class TopupSuccessViewModel(
    private val amountFormatter: AmountFormatter,
    val accountRepository: ExchangeRateService,
    val feeCalculator: MembershipRepository,
    val dispatchers: ErrorListener
) : BaseViewModel() {

    val subConfig = MutableLiveData<MembershipSubConfig>()
    val isEnoughFeature = MutableLiveData<Boolean>()
    val account = MutableLiveData<Account>()
    val contentState = MutableLiveData<ContentState>()

    val descriptionText = MutableLiveData<String>()

    val dismissEvent = SingleLiveEvent<Unit>()
    val navigateToTopUpEvent = SingleLiveEvent<Unit>()
    val navigateToApplyEvent = SingleLiveEvent<Unit>()

    init {
        // Loading state is shown first; each emission then switches to CONTENT and replaces
        // account.
        jobs.launch("getAccount", viewModelScope) {
            contentState.value = ContentState.LOADING

            accountRepository.getDefaultExchangeRate()
                .catchByViewModel(dispatchers, contentState)
                .collect {
                    contentState.value = ContentState.CONTENT
                    account.value = it
                }
        }

        combine3(themeLiveData, subConfig, account) { theme, config, acc ->
            config.feeProRata?.let {
                // A balance equal to the fee counts as enough: balance 30 against fee 30 gives
                // true. The BigDecimal comparison ignores scale, so 30.0 and 30 compare equal.
                isEnoughFeature.value = acc.balance.value >= it.value
                if (isEnoughFeature.value == true) {
                    descriptionText.value = ThemeUtils.getFormattedThemeString(theme, R.string.card_label_topupSuccessDescrEnoughFeature,
                        amountFormatter.formatAmountRounded(acc.balance),
                        amountFormatter.formatAmountRounded(it))
                } else {
                    // The shortfall is fee minus balance: a fee of 30 and a balance of 12 shows
                    // the balance 12 and a shortfall of 18, formatted in the balance's currency.
                    descriptionText.value = ThemeUtils.getFormattedThemeString(theme, R.string.card_label_topupSuccessDescrNotEnoughFeature,
                        amountFormatter.formatAmountRounded(acc.balance),
                        amountFormatter.formatCurrencyRounded(it.value.subtract(acc.balance.value), acc.balance.currency))
                }
            }
        }
    }
}

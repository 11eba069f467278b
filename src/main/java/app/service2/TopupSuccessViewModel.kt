/*
 * Drives the screen shown after a top-up by loading the account from accountRepository's
 * getDefaultExchangeRate flow and comparing its balance with the total cost of the order held in
 * order. From that comparison it publishes a themed description that either confirms the balance
 * covers the order or states how much is still missing. The account stream moves uiState from
 * LOADING to CONTENT, and the description is recomputed from theme, order and account together.
 * Nothing in this class sets order, so its owner fills it in. onConfirmClicked places the current
 * order through planOrderRepository and hands the result to resultEvent.
 */
package app.service2

import androidx.lifecycle.MutableLiveData
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.livedata.postIfNotNull
import app.membership.totalCost
import androidx.lifecycle.viewModelScope
import app.model2.OrderNavigationData
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import kotlinx.coroutines.flow.collect
import models.Account
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

class TopupSuccessViewModel(
    private val amountFormatter:AmountFormatter,
    private val accountRepository:ExchangeRateService,
    private val planOrderRepository:MembershipRepository,
    val errorHandler:ErrorListener
) : BaseViewModel() {

    val order = MutableLiveData <MembershipPlanOrder>()
    /**
     * Written by the comparison in init: true when the account balance is at least the order's
     * total cost.
     */
    val enoughBalance = MutableLiveData<Boolean>()
    val account = MutableLiveData <Account>()
    val uiState = MutableLiveData <ContentState>()
    val closeEvent = SingleLiveEvent<Unit>()
    val resultEvent = SingleLiveEvent<OrderNavigationData?>()
    val description = MutableLiveData <String>()
    val backEvent = SingleLiveEvent<Unit>()

    init {
        launchTagged("getAccount", viewModelScope) {
            // Loading is shown before the flow starts, and each collected account switches the
            // state to CONTENT.
            uiState.value = ContentState.LOADING
            accountRepository
                    .getDefaultExchangeRate()
                    .catchByViewModel(errorHandler, uiState)
                    .collect { Itm ->
                        uiState.value = ContentState.CONTENT
                        account.value = Itm
                        }
        }

        // Rebuilds the description whenever the theme, the order or the account changes
        combine3(themeLiveData, order, account)
        { theme, plameOrder, Itm ->
            enoughBalance.value =
                    Itm.balance.value >= plameOrder.totalCost().value
            // The elvis default never applies because enoughBalance was just given a non-null
            // Boolean; equality counts as enough, so a balance of 50 against a cost of 50 takes
            // this branch.
            if (enoughBalance.value ?: true) {
                description.value = theme.getFormattedThemeString(R.string.card_label_topupSuccessDescrEnough,
                        amountFormatter.formatAmount(Itm.balance),
                        amountFormatter.formatAmount(
                                plameOrder.totalCost()
                        ))
            } else {
                // Example of the shortfall: a cost of 50 and a balance of 30 give 20, which
                // formatCurrencyFloor renders in the balance's currency.
                description.value = theme.getFormattedThemeString(R.string.card_label_topupSuccessDescrNotEnough,
                        amountFormatter.formatAmount(Itm.balance),
                        amountFormatter.formatCurrencyFloor(
                                (plameOrder.totalCost().value - Itm.balance.value),
                                Itm.balance.currency
                        ))
            }
        }
    }

    /**
     * Suspends while the order is placed and passes the repository's result to resultEvent through
     * postIfNotNull.
     */
    suspend fun onConfirmClicked() = resultEvent.postIfNotNull(planOrderRepository.placeMembershipOrder(order.value))
}

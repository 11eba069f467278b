/*
 * Drives the card-order top-up screen by turning the account, the selected order and the theme
 * into the M2M flag, the payment caution text and the top-up text. observeAccount collects account
 * emissions from accountRepository and stores each one in account, which feeds the combine3
 * calculation. When the balance already covers the order's total cost, noTopupEvent fires instead
 * of setting the top-up text. An order is placed only on the emission where the balance first
 * rises to meet the cost.
 */
package app.cardorder.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.livedata.combine3
import app.livedata.postIfNotNull
import app.membership.totalCost
import app.model2.OrderNavigationData
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import java.math.BigDecimal
import models.Account
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import state.ContentState

class CardOrderTopupViewModel(
    private val formatter: AmountFormatter,
    private val topupRepository: MembershipRepository,
    private val accountRepository: ExchangeRateService,
    private val errorMapper: ErrorListener
) : BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()

    val selectedOrder = MutableLiveData<MembershipPlanOrder>()
    /**
     * Private, and written only by observeAccount. Its old value is compared with each new
     * emission before it is replaced.
     */
    private val account = MutableLiveData<Account>()

    val cautionText = MutableLiveData<String>()
    val topupText = MutableLiveData<String>()
    val isM2M = MutableLiveData<Boolean>()

    val topupEvent = SingleLiveEvent<OrderNavigationData>()
    val passcodeEvent = SingleLiveEvent<Unit>()
    val orderEvent = SingleLiveEvent<MembershipPlanOrder>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Fires when the balance is equal to or above the total cost, so there is no shortfall to
     * show.
     */
    val noTopupEvent = SingleLiveEvent<Unit>()

    init {
        combine3(
            account, selectedOrder, themeLiveData
        ) { account, order, theme ->
            isM2M.value = order.plan.type == MembershipPlanType.M2M
            cautionText.value = theme.getFormattedThemeString(
                R.string.card_label_paymentCaution,
                formatter.formatAmount(order.totalCost())
            )

            // recalculate topup amount
            val topupAmount = order.totalCost().value.subtract(account.balance.value)
            // For example, a cost of 100 and a balance of 30 gives 70, formatted in the balance's
            // currency. A cost of 100 and a balance of 100 or 120 gives zero or less, so
            // noTopupEvent fires instead.
            if (topupAmount > BigDecimal.ZERO) {
                topupText.value = theme.getFormattedThemeString(
                    R.string.card_label_paymentTopup,
                    formatter.formatCurrency(topupAmount, account.balance.currency)
                )
            } else {
                noTopupEvent.value = Unit
            }
        }
        // Collection starts after the combine3 calculation is set up, so every account emission
        // reaches it.
        observeAccount()
    }

    private fun observeAccount() = launchNamed("getAccount", viewModelScope) {
        loadState.value = ContentState.LOADING
        accountRepository.getDefaultExchangeRate()
            .catchByViewModel(errorMapper, loadState)
            .collect {
                loadState.value = ContentState.CONTENT
                // The previous account must be read before account is reassigned below. Only a
                // balance increase that first brings the balance up to the order cost places the
                // order, so the first emission never does.
                val previousAccount = account.value
                // cost is null while no order is selected, which skips placing an order.
                val cost = selectedOrder.value?.totalCost()?.value
                // For example, with a cost of 100, a previous balance of 50 and a new balance of
                // 120, the order is placed. If the previous balance was already 100, it is not
                // placed.
                if (previousAccount != null && cost != null &&
                    previousAccount.balance.value < cost && it.balance.value >= cost
                ) {
                    // The placed order is passed on as the topupEvent navigation payload.
                    val order = topupRepository.placeMembershipOrder(selectedOrder.value)
                    topupEvent.postIfNotNull(order)
                }

                // Assigned only after the comparison, so the next emission compares against this
                // one. The assignment also re-runs the combine3 calculation.
                account.value = it
            }
    }
}

/*
 * Holds the order-summary screen state as LiveData fields. It rebuilds them whenever the plan
 * order or the theme LiveData changes, by running OrderSummaryLoader in viewModelScope with errors
 * routed to errorListener. The loader reads needToShowMonthlyPayment and the formatter from this
 * view model and writes straight into its fields. Two observers set showPriceLiveData once a card
 * payment item appears or an address is present. onContinueClick marks the current order accepted,
 * places it through the repository and emits the result as a one-shot navigation event.
 */
package app.cardorder.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.MembershipRepository
import app.livedata.combine2
import app.livedata.observeChanges
import app.livedata.postIfNotNull
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import app.model2.OrderNavigationData
import format.AmountFormatter
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.card.CardDesignType
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class CardOrderSummaryViewModel(
    val amountFormatter: AmountFormatter,
    val orderRepository: MembershipRepository,
    val errorListener: ErrorListener
) : BaseViewModel() {

    val screenState = MutableLiveData<ContentState>()
    val orderEvents = SingleLiveEvent<OrderNavigationData>()

    val planOrderLiveData = MutableLiveData<MembershipPlanOrder>()
    val cardDesignTypeLiveData = MutableLiveData<CardDesignType?>()
    val totalPriceLiveData = MutableLiveData<String>()
    val headerLiveData = MutableLiveData<String>()
    val cardPaymentItemLiveData = MutableLiveData<OrderItemUiModel>()
    val deliveryCostLiveData = MutableLiveData<String?>()
    val planPriceLiveData = MutableLiveData<String?>()
    val summaryItemsLiveData = MutableLiveData<List<OrderItemUiModel>>()
    val buttonTextLiveData = MutableLiveData<String>()
    val cardCostPositiveLiveData = MutableLiveData<Boolean>()
    val hasAddressLiveData = MutableLiveData<Boolean>()
    val monthlyPaymentLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever set to true in this class; nothing here resets it to false.
     */
    val showPriceLiveData = MutableLiveData<Boolean>()

    init {

        // A new loader is created for each combined emission, so each run works on the order and
        // theme it was handed rather than on the current field values.
        planOrderLiveData.combine2(
            themeLiveData
        ) { order, theme ->
            viewModelScope.execute(
                errorListener,
                block = {
                    OrderSummaryLoader(
                        this@CardOrderSummaryViewModel,
                        order,
                        theme
                    ).load()
                }

            )
        }

        cardPaymentItemLiveData.observeChanges {
            showPriceLiveData.value = true
        }

        hasAddressLiveData.observeChanges { hasAddress ->
            if (hasAddress) {
                showPriceLiveData.value = true
            }
        }
    }

    /**
     * Requires planOrderLiveData to hold an order, since the !! throws otherwise; summaryAccepted
     * is set on that same instance before it goes to placeMembershipOrder.
     */
    fun onContinueClick() {
        viewModelScope.execute(
            errorListener,
            block = {
                val order = planOrderLiveData.value!!
                order.summaryAccepted = true
                val event = orderRepository.placeMembershipOrder(order)
                orderEvents.postIfNotNull(event)
            }
        )
    }


    // Monthly payment is shown for M2M plans without an active membership and for football and gaming plans.
    suspend fun needToShowMonthlyPayment(order: MembershipPlanOrder): Boolean {
        // Takes only the first value emitted by isMembershipActive and suspends until one arrives.
        // With an active membership an M2M plan gives false, while FOOTBALL or GAMING give true
        // either way.
        return when (
            val membershipPlanStatus =
                orderRepository.isMembershipActive().first()
        ) {
            else -> {
                (
                    order.plan.type == MembershipPlanType.M2M &&
                        !membershipPlanStatus
                    ) ||
                    order.plan.type == MembershipPlanType.FOOTBALL ||
                    order.plan.type == MembershipPlanType.GAMING
            }
        }
    }
}

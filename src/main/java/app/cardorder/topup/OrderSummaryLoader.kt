/*
 * Fills the summary view model's LiveData fields from one plan order and theme: card fee,
 * delivery, optional monthly plan and limit lines, header, total and button text. It first
 * suspends on the view model's monthly-payment check, so every write happens after that answer is
 * known. Each write uses value, which LiveData allows only on the main thread. Fields tied to
 * branches that are not taken are left untouched rather than cleared, so they keep any value from
 * an earlier load.
 */
package app.cardorder.topup

import android.content.res.Resources
import app.mirelix.MireLixMapper
import app.membership.cardAndDeliveryCost
import app.membership.planAndSubconfigCost
import app.membership.totalCost
import carddesign.CardTitleResolver
import app.plan.LimitAndFeesMapper.toLimitAndFeesBody
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import java.math.BigDecimal
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.card.CardMaterialType

class OrderSummaryLoader(
    val viewModel: CardOrderSummaryViewModel,
    val order: MembershipPlanOrder,
    val theme: Resources.Theme
) {

    suspend fun load() {

        val needToShowMonthlyPayment = viewModel.needToShowMonthlyPayment(order)

        viewModel.cardDesignTypeLiveData.value = order.card?.cardDesign?.cardDesignType

        // Holds the plan-type title string resolved through CardTitleResolver, not an amount.
        viewModel.planPriceLiveData.value =
            theme.getThemeString(CardTitleResolver.resolve(order.plan.type))

        //card fee
        order.card?.let { card ->

            card.cost?.let { cardCost ->
                if (cardCost.value > BigDecimal.ZERO) {

                    // Set only when the card has a cost; a null card or null cost leaves
                    // cardCostPositiveLiveData unchanged.
                    viewModel.cardCostPositiveLiveData.value = true

                    // Only METAL and PLASTIC cards get a label. Any other material or a missing
                    // design yields null, so no payment item is posted and the showPrice observer
                    // on that item does not fire.
                    val cardCostLabel = when (card.cardDesign?.material) {
                        CardMaterialType.METAL -> theme.getThemeString(R.string.card_label_metalCardPayment)
                        CardMaterialType.PLASTIC -> theme.getThemeString(R.string.card_label_plasticCardPayment)
                        else -> {
                            null
                        }
                    }

                    if (cardCostLabel != null) {
                        viewModel.cardPaymentItemLiveData.value = OrderItemUiModel(
                            label = cardCostLabel,
                            value = viewModel.amountFormatter.formatCurrency(
                                cardCost.value,
                                cardCost.currency
                            )
                        )
                    }
                } else {
                    // A cost of exactly zero, or below, counts as not positive.
                    viewModel.cardCostPositiveLiveData.value = false
                }
            }
        }

        //delivery
        if (order.address != null) {
            viewModel.hasAddressLiveData.value = true
            val deliveryCost = order.deliveryCost
            // A null delivery cost or a zero one shows the free label. For example, 0.00 gives
            // card_label_free while 4.99 is formatted through formatAmount.
            viewModel.deliveryCostLiveData.value =
                if (deliveryCost != null && BigDecimal.ZERO < deliveryCost.value) {
                    viewModel.amountFormatter.formatAmount(deliveryCost)
                } else {
                    theme.getThemeString(R.string.card_label_free)
                }
        } else {
            // With no address, deliveryCostLiveData is not written, so it keeps its previous
            // value.
            viewModel.hasAddressLiveData.value = false
        }

        viewModel.monthlyPaymentLiveData.value = needToShowMonthlyPayment
        if (needToShowMonthlyPayment) {
            // Collects the plan fee line first, then one line per priced subconfig; a null or zero
            // fee adds nothing.
            val planAndLimits = mutableListOf<OrderItemUiModel>()
            order.plan.fee?.let { fee ->
                if (fee.value > BigDecimal.ZERO) {
                    planAndLimits.add(
                        OrderItemUiModel(
                            label = theme.getFormattedThemeString(R.string.card_label_summaryPlanPayment,
                                theme.getThemeString(CardTitleResolver.resolve(order.plan.type))),
                            value = theme.getFormattedThemeString(R.string.membership_title_card,
                                viewModel.amountFormatter.formatAmount(fee))
                        )
                    )
                }
            }
            order.subconfigs?.forEach { subconfig ->
                if (subconfig.price.value > BigDecimal.ZERO) {
                    // The limit type parsed from the code group picks the label appended to the
                    // body title.
                    val limitType = MireLixMapper.parseLimitValue(subconfig.codeGroup)
                    // A code group that parses to no limit type is skipped. return@forEach moves on to the
                    // next subconfig and does not leave load.
                    if (limitType == null) {
                        return@forEach
                    } else {
                        val limitAndFeesBody =
                            subconfig.toLimitAndFeesBody(theme, viewModel.amountFormatter)

                        planAndLimits.add(
                            OrderItemUiModel(
                                label = "${limitAndFeesBody.title} ${
                                    theme.getThemeString(MireLixMapper.getLabelForLimit(limitType))
                                }",
                                value = theme.getFormattedThemeString(R.string.membership_title_card,
                                    viewModel.amountFormatter.formatAmount(subconfig.price))
                            )
                        )
                    }
                }
            }
            // Set even when empty, for instance when the fee is zero and no subconfig has a
            // positive price.
            viewModel.summaryItemsLiveData.value = planAndLimits
            viewModel.headerLiveData.value = theme.getFormattedThemeString(R.string.membership_title_card,
                viewModel.amountFormatter.formatAmount(order.planAndSubconfigCost()))
            // With monthly payment the total is totalCost, while the branch below uses
            // cardAndDeliveryCost. summaryItemsLiveData and headerLiveData are only written on
            // this branch.
            viewModel.totalPriceLiveData.value =
                viewModel.amountFormatter.formatAmount(order.totalCost())
        } else {
            viewModel.totalPriceLiveData.value =
                viewModel.amountFormatter.formatAmount(order.cardAndDeliveryCost())
        }

        // An order with a card gets the continue label; an order without one gets the pay label.
        viewModel.buttonTextLiveData.value = if (order.card != null) {
            theme.getThemeString(R.string.general_button_continue)
        } else {
            theme.getThemeString(R.string.general_button_pay)
        }

    }


}

package app.plan.customize

import app.plan.LimitAndFeesMapper
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mirelix.MireLixMapper
import app.camera.photo.ViewStateObserver
import app.di.component2.MembershipRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.postIfNotNull
import app.membership.MembershipPlanDetails
import app.membership.SubConfig
import app.model2.OrderNavigationData
import app.plan.AmountComparator
import app.plan.CustomizePlanModel
import app.plan.LimitAndFeesBodyModel
import app.plan.LimitAndFeesMapper.toLimitAndFeesBody
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import format.AmountFormatter
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import java.math.BigDecimal

class CustomizePlanViewModel(
    val repository: MembershipRepository,
    val analytics: ErrorListener,
    val amountFormatter: AmountFormatter,
) : BaseViewModel() {
    // View state for the fragment
    val viewState = MutableLiveData<ContentState>()

    // Membership plan order
    var selectedPlanOrder = MutableLiveData<MembershipPlanOrder>()

    // Set of plans, each plan can be rendered as an expandable item
    var planItems = MutableLiveData<List<CustomizePlanModel>>()

    // Summary of the selected fees
    var summary = MutableLiveData<String>()

    // Navigate out event
    val navigationEvents = SingleLiveEvent<OrderNavigationData>()

    // Membership plan details
    var planData = MutableLiveData<MembershipPlanDetails>()

    init {
        // Observe the selected plan order for the lifetime of the view model
        selectedPlanOrder.observeForever(ViewStateObserver(this, 11))

        // Create plan items from the selected plan's sub-configs
        // This updates the planItems livedata
        combine2(planData, themeLiveData) { details, theme ->
            val planDetails: MembershipPlanDetails = details
            val themeCurrent: Resources.Theme = theme

            // Sub-configs sharing a codeGroup become one expandable plan; a null subConfigs list
            // leaves planItems null.
            planItems.value = planDetails.subConfigs?.groupBy { it.codeGroup }
                ?.mapNotNull { (codeGroup, subConfigs) ->
                    // Map code into a limit value
                    val mappedCode = MireLixMapper.parseLimitValue(codeGroup)
                    // Skip codes without a mapped limit
                    if (mappedCode == null) {
                        // A code that parses to no known limit type marks a group that is
                        // dropped.
                        return@mapNotNull null
                    }

                    // Map resources to code
                    val titleId = MireLixMapper.getLabelForLimit(mappedCode)
                    val iconId = MireLixMapper.getDrawableForLimit(mappedCode)
                    // Options are ordered by AmountComparator before mapping, which fixes the
                    // order of body rows.
                    val body = subConfigs.sortedWith(AmountComparator<SubConfig>()).map {
                        it.toLimitAndFeesBody(themeCurrent, amountFormatter)
                    }

                    CustomizePlanModel(
                        code = codeGroup,
                        titleResId = titleId,
                        iconResId = iconId,
                        isExpanded = false, // Start all collapsed
                        body = body,
                    )
                }

            // Update summary when sub-configs change
            updateSummary()

            // Content loaded
            viewState.value = ContentState.CONTENT
        }
    }

    /**
     * Updates the summary based on the selected fees
     */
    fun updateSummary() {
        // Each plan contributes its selected option's fee; non-zero fees are summed as doubles,
        // e.g. 1.5 + 2.0 gives BigDecimal("3.5").
        val fees = planItemsOrEmpty()
            .map { plan -> plan.body.first { it.isSelected } }
            .map { it.fee }
            // Don't sum zero fees
            .filter { !LimitAndFeesMapper.isZeroAmount("0.00", it.value) }
            .map { it.value.toDouble() }
        // No plans or only zero fees show the free label.
        summary.value = if (fees.isEmpty()) {
            ThemeUtils.getThemeString(themeLiveData.value!!, R.string.card_label_feesAndLimitsFree)
        } else {
            ThemeUtils.getFormattedThemeString(
                themeLiveData.value!!,
                R.string.card_label_feesAndLimitsSummary,
                amountFormatter.formatCurrencyWithDigits(
                    BigDecimal(fees.sum().toString()),
                    currencyCode = planData.value?.fee?.currency,
                ),
            )
        }
    }

    /**
     * Plan items, or an empty list when none are set
     */
    fun planItemsOrEmpty(): List<CustomizePlanModel> {
        // planItems stays null until plan data and theme are both available.
        return planItems.value ?: emptyList()
    }

    /**
     * Toggle state from plan item expansion
     */
    fun toggleExpanded(planItem: CustomizePlanModel) {
        // Changes the stored item in place; throws if no plan has that code.
        planItemsOrEmpty().first { it.code == planItem.code }.apply {
            isExpanded = !isExpanded
        }
    }

    /**
     * Selects given option among a plan's feature
     */
    fun selectPlanOption(planItem: CustomizePlanModel, option: LimitAndFeesBodyModel) {
        // Reset all previous selections
        planItem.body.forEach { it.isSelected = false }

        // Update selected state
        planItem.body.first { it.code == option.code }.apply {
            // Exactly one option per plan ends up selected, which the adapter's first { isSelected
            // } relies on.
            isSelected = true
        }

        // Update summary
        updateSummary()
    }

    /**
     * Does nothing while no plan order is selected; the given sub-configs replace the order's
     * before it is placed.
     */
    fun continueButtonClicked(subconfigs: List<SubConfig>) = viewModelScope.launch {
        selectedPlanOrder.value?.let { planOrder ->
            // Update order with new subconfigs
            planOrder.subconfigs = subconfigs.toMutableList()

            // Place order and post the result
            repository.placeMembershipOrder(planOrder).also {
                // The repository result is passed to postIfNotNull, which the navigation observer
                // receives.
                navigationEvents.postIfNotNull(it)
            }
        }
    }
}

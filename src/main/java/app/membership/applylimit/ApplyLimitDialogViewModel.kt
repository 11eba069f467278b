/*
 * Drives the dialog that applies a selected limit sub-configuration to a membership. On creation
 * it starts a status load that fills billingInfo and moves viewState from LOADING to CONTENT. From
 * then on it rebuilds messageText and proRataText whenever the theme, currentConfig or billingInfo
 * changes. The caller must set currentConfig, because nothing in this class writes it.
 * ContinueClickedCoroutine reads that config and then calls applyChanges or emits
 * showConfirmation; applyChanges subscribes the M2M plan type with the config's code and fires
 * changesApplied.
 */
package app.membership.applylimit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import mirelix.parseLimitValue
import app.di.component2.ExchangeRateService
import app.di.component2.MembershipRepository
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import format.DateFormatter
import membership.billing.MembershipBillingInfo
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.math.BigDecimal
import java.util.Currency

class ApplyLimitDialogViewModel(
    val usageRepository: ExchangeRateService,
    val membershipRepository: MembershipRepository,
    private val dispatcher: ErrorListener,
    private val priceFormatter: AmountFormatter,
    private val labelFormatter: DateFormatter,
) : BaseViewModel() {

    val billingInfo = MutableLiveData<MembershipBillingInfo>()
    val currentConfig = MutableLiveData<MembershipSubConfig>()
    val viewState = MutableLiveData<ContentState>()
    val showConfirmation = SingleLiveEvent<MembershipSubConfig>()
    val changesApplied = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val messageText = MutableLiveData<String>()
    val proRataText = MutableLiveData<String>()

    init {
        // The block gets the latest theme, selected config and billing info, so a change to any
        // one of the three recomputes the texts.
        combine3(themeLiveData, currentConfig, billingInfo) { theme, config, info ->
            // last sub-config among the user's plans with the same limit as the selected one
            val prevPlan = info.userPlans?.fold(null as MembershipSubConfig?) { found, plan ->
                plan.subconfigs?.find { subConfig -> subConfig.code.parseLimitValue() == config.code.parseLimitValue() } ?: found
            }
            // Both monthly fees must be present and the previous one strictly greater, so previous
            // 20 against selected 15 counts as a downgrade. Equal fees, or a missing fee on either
            // side, go to the pro-rata branch.
            val isDowngrade =
                prevPlan?.feePerMonth != null && config.feePerMonth != null && prevPlan.feePerMonth?.value!! > config.feePerMonth?.value
            if (isDowngrade) {
                // A downgrade shows the next billing date instead of a charge, and nextBillingDate
                // must be non-null here or the !! throws.
                val date = labelFormatter.formatDayMonthYear(info.nextBillingDate!!)
                messageText.value = theme.getFormattedThemeString(R.string.membership_label_continueCustomizationText1Downgrade, date)
            } else {
                // Without a pro-rata fee the block returns early and leaves both texts unchanged.
                val proRata = config.feeProRata ?: return@combine3
                messageText.value = theme.getFormattedThemeString(
                    R.string.membership_label_continueCustomizationText1,
                    priceFormatter.formatAmountRounded(proRata),
                )
                // The new total starts from the total fee, or zero if it is absent, then subtracts
                // the monthly fee of the matching existing sub-config and adds the selected
                // monthly fee. For example, total 50, matching 20 and selected 30 give 60. The
                // currency comes from the total fee and falls back to EUR.
                val text2 = theme.getFormattedThemeString(
                    R.string.membership_label_continueCustomizationText2,
                    priceFormatter.formatAmountRounded(
                        Amount(
                            value = (info.totalFee?.value ?: BigDecimal.ZERO)
                                .let { total ->
                                    info.userPlans?.fold(null as MembershipSubConfig?) { found, plan ->
                                        plan.subconfigs?.find { subConfig -> subConfig.code.parseLimitValue() == config.code.parseLimitValue() } ?: found
                                    }?.feePerMonth?.let { total.subtract(it.value) } ?: total
                                }
                                .let { total -> config.feePerMonth?.let { total.add(it.value) } ?: total },
                            currency = info.totalFee?.currency ?: Currency.getInstance("EUR")
                        )
                    )
                )
                // proRataText is set only in this branch, so after a switch to a downgrade it
                // keeps its earlier value.
                proRataText.value = text2
            }
        }

        // Errors from the status flow go through catchByViewModel with dispatcher and viewState.
        // Each emitted status replaces billingInfo and so triggers the text computation again.
        jobs.launch("getBillingInfo", viewModelScope) {
            viewState.value = ContentState.LOADING
            membershipRepository.getMembershipStatus()
                .catchByViewModel(dispatcher, viewState)
                .collect { status ->
                    viewState.value = ContentState.CONTENT
                    billingInfo.value = status
                }
        }
    }

    /**
     * The code passed may be null if currentConfig was never set.
     */
    fun applyChanges() {
        viewModelScope.execute(dispatcher, showLoading = true) {
            membershipRepository.subscribeMembership(MembershipPlanType.M2M, currentConfig.value?.code)
            // This line runs only if the subscribe call returns without throwing.
            changesApplied.value = Unit
        }
    }
}

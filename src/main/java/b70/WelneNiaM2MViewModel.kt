/*
 * Loads the membership billing status once on creation and turns the M2M plan into display
 * LiveData for the M2M screen. The init block starts the repository collection, which sets
 * loadState, amountText and dueDateMillis and posts the M2M plan. An observer on m2mPlan spreads
 * that plan into the fee, card, sub-config and pause fields. The combine2 and combine3 blocks then
 * derive themed texts and the status icon from those fields together with themeLiveData.
 */
package b70

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.combine3
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getFormattedThemeString
import format.AmountFormatter
import format.DateFormatter
import app.di.component2.MembershipRepository as BillingRepository
import membership.billing.CustomerPlan
import membership.billing.MembershipBillingInfo
import app.presentation.error.ErrorListener
import status.StatusType
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class WelneNiaM2MViewModel(
    private val formatter: AmountFormatter,
    private val resources: ErrorListener,
    private val billingRepository: BillingRepository,
    private val dateFormatter: DateFormatter,
) : BaseViewModel() {

    val loadState: MutableLiveData<ContentState> = MutableLiveData()
    val feePerMonth: MutableLiveData<Amount> = MutableLiveData()
    val cardMaterial: MutableLiveData<CardMaterialType> = MutableLiveData()
    val dueDateMillis: MutableLiveData<Long> = MutableLiveData()
    val paymentAmount: MutableLiveData<Amount> = MutableLiveData()
    val amountText = MutableLiveData<String>()
    val paymentDescription = MutableLiveData<String?>()
    val m2mPlan = MutableLiveData<CustomerPlan>()
    val subConfigs = MutableLiveData<List<MembershipSubConfig>>()
    val dueDateText = MutableLiveData<String>()
    val cardLabel = MutableLiveData<String>()
    val cardTitle = MutableLiveData<String>()
    val isPaused = MutableLiveData<Boolean>()
    val cancelPlanEvent = SingleLiveEvent<MembershipPlanType>()
    val reactivatePlanEvent = SingleLiveEvent<MembershipPlanType>()
    val statusIconRes = MutableLiveData<Int>()

    init {
        // Runs in viewModelScope, so the collection stops when the view model is cleared.
        jobs.launch("getBillingInfo", viewModelScope) {
            loadState.value = ContentState.LOADING
            val flow = billingRepository.getMembershipStatus().catchByViewModel(resources, loadState)
            // Every emission switches loadState to CONTENT; null fields leave the earlier values
            // in place, and a status with no M2M plan leaves m2mPlan unchanged.
            flow.collect { billingInfo: MembershipBillingInfo ->
                loadState.value = ContentState.CONTENT

                // The total fee is formatted here without the theme, unlike the themed texts
                // below.
                billingInfo.totalFee?.let { amountText.value = formatter.formatAmount(it) }
                billingInfo.nextBillingDate?.let { dueDateMillis.value = it }
                billingInfo.userPlans?.firstOrNull { it.planType == MembershipPlanType.M2M }
                    ?.let { m2mPlan.value = it }
            }
        }

        // cardTitle reuses the same string resource as the adapter's row description, filled with
        // the card price.
        combine2(themeLiveData, paymentAmount) { theme, amount ->
            cardTitle.value = theme.resources.getString(R.string.membership_title_card, formatter.formatAmount(amount))
        }

        combine2(themeLiveData, cardMaterial) { theme, cardMaterial ->
            cardLabel.value = when (cardMaterial) {
                CardMaterialType.PLASTIC -> theme.resources.getString(R.string.card_label_plasticCard)
                CardMaterialType.METAL -> theme.resources.getString(R.string.card_label_metalCard)
                else -> null
            }
        }

        // The sources here come fee first and theme second; a null fee gives an empty description.
        combine2(feePerMonth, themeLiveData) { amount, theme ->
            paymentDescription.value = if (amount == null) {
                ""
            } else {
                theme.getFormattedThemeString(R.string.membership_description_m2mPayment, formatter.formatAmount(amount))
            }
        }

        // Spreads the loaded M2M plan over the plan's display fields
        m2mPlan.observeForever { plan ->
            feePerMonth.value = plan.planFee
            plan.card?.cost?.let { paymentAmount.value = it }  // a plan bought without a card has no card price
            // A plan with no card or no card design sets cardMaterial to null, which clears
            // cardLabel through the else branch above.
            cardMaterial.value = plan.card?.cardDesign?.material
            subConfigs.value = plan.subconfigs
            // True while the plan runs on (the binding cancels only then, and reactivates only a
            // plan cancelled to the billing date).
            isPaused.value = plan.status != StatusType.PENDING_DOWNGRADE
        }

        // When isPause is true, the next payment date is shown with the more icon; when false, the
        // pause date is shown with the pause icon. Both texts format the same dueDate millis,
        // using formatDayMonth and monthDayFormat respectively.
        combine3(themeLiveData, isPaused, dueDateMillis) { theme, isPause, dueDate ->
            if (isPause) {
                dueDateText.value = theme.getFormattedThemeString(R.string.membership_title_paymentDueDate, dateFormatter.formatDayMonth(dueDate))
                statusIconRes.value = R.drawable.membership_ic_more_on_sf
            } else {
                dueDateText.value =
                    theme.getFormattedThemeString(R.string.membership_label_youPlanPausedFormat, dateFormatter.monthDayFormat.format(dueDate))
                statusIconRes.value = R.drawable.membership_ic_pause_on_sf
            }
        }
    }
}

/*
 * Loads membership plans and membership status, combines them, and publishes the screen's limits,
 * title, subtitle, M2M availability and loading state as LiveData. Loading starts in init as the
 * job named "feesAndLimits". The title is rebuilt from the theme and the total fee whenever either
 * changes. The navigation events are one-shot SingleLiveEvents.
 */
package welneNia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import membership.billing.FeesAndLimits
import mirelix.parseLimitValue
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import format.DateFormatter
import kotlinx.coroutines.flow.combine
import app.livedata.combine2
import app.di.component2.MembershipRepository
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class WelneNiaViewModel(
    private val amountFormatter: AmountFormatter,
    private val repository: ErrorListener,
    private val membershipInteractor: MembershipRepository,
    private val feeFormatter: DateFormatter,
) : BaseViewModel() {

    val limitsLiveData: MutableLiveData<List<FeesAndLimits>> = MutableLiveData()
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val subtitleLiveData: MutableLiveData<String> = MutableLiveData()
    val isM2MAvailableLiveData = MutableLiveData<Boolean>()
    val stateLiveData: MutableLiveData<ContentState> = MutableLiveData()
    val navigateToM2MEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigateToLimitDetailsEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val navigateToPromoEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val amountLiveData = MutableLiveData<Amount?>()

    init {
        jobs.launch("feesAndLimits", viewModelScope) {
            observeData()
        }
        // The theme supplies the resources for the title string. When the amount is null, the
        // previous title stays in place.
        themeLiveData.combine2(amountLiveData) { theme, amount ->
            if (amount != null) {
                titleLiveData.value = theme.resources.getString(
                    R.string.membership_title_payment,
                    amountFormatter.formatAmountWithScale(amount),
                )
            }
        }
    }

    private suspend fun observeData() {
        // LOADING is set before the flows are requested, so the screen shows loading until the
        // first combined emission switches the state to CONTENT.
        stateLiveData.value = ContentState.LOADING
        val membershipPlans = membershipInteractor.getMembershipPlans()
        val membershipStatus = membershipInteractor.getMembershipStatus()
        // combine waits until both flows have emitted once, then emits again on every new value
        // from either flow, and each emission reruns the whole update below.
        membershipPlans.combine(membershipStatus) { feesAndLimits, membershipInfo ->
            membershipInfo to feesAndLimits
        }.catchByViewModel(
            errorHandler = repository,
            liveData = stateLiveData,
        ).collect { (membershipInfo, feesAndLimits) ->
            stateLiveData.value = ContentState.CONTENT
            // Only the first M2M user plan counts. Its subconfig codes mark which limits M2M
            // raises.
            val userPlan = membershipInfo.userPlans
                ?.firstOrNull { it.planType == MembershipPlanType.M2M }
            val subconfigCodes: ArrayList<String>? = userPlan?.subconfigs?.mapTo(arrayListOf()) { it.code }
            // Limits of an unrecognised type are not shown.
            val newFeesAndLimits = feesAndLimits.filter {
                it.code.parseLimitValue() != null
            }
            // This mutates the shared FeesAndLimits objects in place. The flag is null when there
            // is no M2M plan or it has no subconfigs, true on a case-insensitive code match, and
            // false otherwise. For example, subconfig "atm" and limit code "ATM" give true.
            newFeesAndLimits.forEach {
                it.increasedWithM2M = subconfigCodes?.any { code ->
                    code.equals(other = it.code, ignoreCase = true)
                }
            }
            limitsLiveData.value = newFeesAndLimits
            amountLiveData.value = membershipInfo.totalFee
            // The !! throws inside collect if the status has no next billing date.
            subtitleLiveData.value = feeFormatter.formatDayMonth(date = membershipInfo.nextBillingDate!!)
            // When userPlans is null, M2M availability keeps its previous value.
            membershipInfo.userPlans?.let { userPlans ->
                isM2MAvailableLiveData.value = userPlans.any { it.planType == MembershipPlanType.M2M }
            }
        }
    }
}

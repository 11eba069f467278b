/*
 * Holds the state of a limit details screen. UsageStateUpdater combines limitState with
 * themeLiveData to build the usage, fee and remaining texts. SubConfigUpdater combines limitState
 * with planItems to find a plan subconfig that raises the limit, and it also sets hasM2mPlan.
 * LimitLabelUpdater combines hasM2mPlan with the theme again. A code set on limitCodeState goes to
 * GetLimitInvoker, and a feesAndLimits job starts at construction.
 */
package membership.limits

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.MembershipRepository
import app.livedata.combine2
import app.livedata.combine3
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import app.plan.PlanValueParser as LimitType
import membership.billing.CustomerPlan
import membership.billing.FeesAndLimits
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class MembershipLimitDetailsViewModel(
    val moneyFormatter: AmountFormatter,
    val configProvider: ErrorListener,
    val membershipRepository: MembershipRepository
) : BaseViewModel() {

    val planItems = MutableLiveData<List<CustomerPlan>>()
    val hasM2mPlan = MutableLiveData<Boolean>()

    val limitState = MutableLiveData<FeesAndLimits>()
    val limitCodeState = MutableLiveData<String>()
    val statusState = MutableLiveData<ContentState>()

    val titleState = MutableLiveData<String>()
    val usageText = MutableLiveData<String>()
    val feeText = MutableLiveData<String>()
    val iconResId = MutableLiveData<Int>()
    val remainingAmountText = MutableLiveData<String>()
    val remainingLabel = MutableLiveData<String>()
    val limitTypeLabel = MutableLiveData<String>()
    val limitIncreasedText = MutableLiveData<String>()
    val monthlyFeeText = MutableLiveData<String>()
    val extraText = MutableLiveData<String>()
    val maxLimit = MutableLiveData<Int>()
    val usedCount = MutableLiveData<Int>()
    val hasLimitIncrease = MutableLiveData<Boolean>()
    val canCustomize = MutableLiveData<Boolean>()
    val toCustomizeEvent = SingleLiveEvent<Pair<MembershipPlanType, String>>()
    val navigateEvent = SingleLiveEvent<Unit>()

    init {
        // Starts as false before any updater is wired; SubConfigUpdater only ever sets it to true,
        // when it finds a matching subconfig.
        hasLimitIncrease.setValue(false)
        themeLiveData.combine2(limitState, UsageStateUpdater(this))
        planItems.combine3(limitState, themeLiveData, SubConfigUpdater(this))
        hasM2mPlan.combine2(themeLiveData, LimitLabelUpdater(this))
        limitCodeState.observeChanges(GetLimitInvoker(this))
        jobs.launch("feesAndLimits", viewModelScope, ObserveContentCoroutine(this))
    }

    /**
     * Returns the fixed consumed label once used reaches limit, and otherwise res filled with used
     * and limit. For example, used 5 and limit 5 give the consumed label.
     */
    fun formatUsageLabel(theme: Resources.Theme, res: Int, used: String, limit: String): String =
        if (isConsumed(used, limit))
            theme.getThemeString(R.string.membership_label_limitConsumed)
        else
            theme.getFormattedThemeString(res, used, limit)

    private fun isConsumed(used: String, limit: String): Boolean {
        val usedValue = used.toBigDecimalOrNull()
        val limitValue = limit.toBigDecimalOrNull()
        // Compares as numbers when both strings parse as BigDecimal, so "10" reaches "9"
        // numerically. Otherwise it falls back to comparing the strings character by character,
        // where "10" would not reach "9".
        return if (usedValue != null && limitValue != null) usedValue >= limitValue else used >= limit
    }

    // Groups limit types by ordinal: 1 and 2 use the withdrawal labels, 3 and 4 the transfer labels.
    object PlanIndexHolder {
        /**
         * Indexed by ordinal; ordinals not set here stay 0 and fall to the generic labels. The
         * writes reach index 6, so the enum needs at least seven values or initializing the holder
         * throws.
         */
        val planIndexMap = IntArray(LimitType.values().size).apply {
            this[5] = 1
            this[6] = 2
            this[3] = 3
            this[1] = 4
        }
    }
}

/*
 * Holds the state of a limit-customization screen as LiveData and wires it together in init. A
 * code posted to limitCodeRequest reaches LimitFetchHandler. That handler launches a job that
 * collects the repository's plan flow into limitState. limitState then feeds the combinations with
 * themeLiveData and planState. Each codeInput value is compared with selectedCode to drive
 * codeChanged.
 */
package membership.limits

import androidx.lifecycle.MutableLiveData
import app.di.component2.MembershipRepository
import app.livedata.combine2
import app.livedata.combine3
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import kotlinx.coroutines.flow.Flow
import membership.billing.FeesAndLimits
import state.ContentState
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class CustomizeLimitViewModel(
    val moneyFormatter: AmountFormatter,
    val configProvider: ErrorListener,
    val membershipRepository: MembershipRepository
) : BaseViewModel() {

    val limitState = MutableLiveData<FeesAndLimits>()
    val limitCodeRequest = MutableLiveData<String>()
    val subConfigs = MutableLiveData<List<MembershipSubConfig>>()
    val codeInput = MutableLiveData<String>()
    val planState = MutableLiveData<MembershipPlanType>()
    val statusState = MutableLiveData<ContentState>()
    val titleState = MutableLiveData<String>()
    val codeChanged = MutableLiveData<Boolean>()
    val subtitleState = MutableLiveData<String>()
    val toCustomizeEvent = SingleLiveEvent<MembershipSubConfig>()

    /**
     * The code that each entered input is compared against; while it is null, every input sets
     * codeChanged to true.
     */
    var selectedCode: String? = null

    init {
        themeLiveData.combine2(limitState, ThemeColorResolver(this))
        planState.combine2(limitState, LoadSubconfigsLambda(this))
        codeInput.combine3(
            themeLiveData,
            subConfigs,
            FeeLabelResolver(this)
        )
        // Each new code launches a fetch under the job key getLimit, and errors from that fetch
        // reach statusState through catchFlow.
        limitCodeRequest.observeChanges(LimitFetchHandler(this))
        codeInput.observeChanges(SelectedCodeChecker(this))
    }

    /** The flow with its errors shown through the error listener into the status. */
    fun <T> catchFlow(flow: Flow<T>, errorListener: ErrorListener, status: MutableLiveData<ContentState>): Flow<T> =
        flow.catchByViewModel(errorListener, status)

    /**
     * Extension form of catchFlow for use inside a call chain; it passes the same arguments on to
     * catchByViewModel.
     */
    fun <T> Flow<T>.withStatus(configProvider: ErrorListener, status: MutableLiveData<ContentState>): Flow<T> =
        catchByViewModel(configProvider, status)

}

/*
 * Turns the settings, cashback and cashback-option flows into LiveData fields for the dashboard
 * screen. One coroutine collects the three flows together. Each time it emits, it fills the option
 * fields and the two private cashback holders. A combine3 block then rebuilds both cashback labels
 * from those holders and themeLiveData. A separate block, driven by secondaryOption and the theme,
 * launches a job that turns delivery options into the car-status label.
 */
package dashboard

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.di.component2.EventTracker
import app.di.component2.SettingsRepository
import app.di.component2.SubscriptionDeliveryRepository
import app.livedata.combine2
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.MoneyFormat
import app.ui.util.format
import app.ui.util.getString
import format.AmountFormatter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ride2.CarStatus
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import event.LiveEvent
import app.livedata.SingleLiveEvent
import app.dashboard.Dashboard
import state.ContentState

class DashboardViewModelV2(
    private val userRepository: SettingsRepository,
    private val cashbackRepository: CashbackService,
    private val carRepository: EventTracker,
    private val errorHandler: ErrorListener,
    private val amountFormatter: AmountFormatter,
    private val tormeRoRepository: SubscriptionDeliveryRepository
) : BaseViewModel() {

    /**
     * Private holders written only by the collector in the "addDashboardData" job; they feed the
     * label block below.
     */
    private val cashbackLiveData = MutableLiveData<UserCashback>()

    private val optionsLiveData = MutableLiveData<CashbackOptions>()

    val secondaryOption = MutableLiveData<Dashboard?>()

    val viewState = MutableLiveData<ContentState>()

    val initialized = LiveEvent<Boolean>()

    val events = SingleLiveEvent<DashboardEvent>()

    val cashbackLabel = MutableLiveData<String>()

    val cashbackGuaranteedLabel = MutableLiveData<String>()

    val optionsList = MutableLiveData<List<Dashboard?>>()

    val badgeCount = MutableLiveData<Int>()

    val primaryOption = MutableLiveData<Dashboard?>()
    val hasSecondaryOption = MutableLiveData<Boolean>()

    val carStatusLabel = MutableLiveData<String>()

    init {
        // Both values are unwrapped with !!, so this block relies on cashback and options already
        // being set when it runs.
        combine3(
            cashbackLiveData, optionsLiveData, themeLiveData
        ) { cb: UserCashback?, options: CashbackOptions?, theme: Resources.Theme ->
            cashbackLabel.value = amountFormatter.formatCurrencyDefault(cb!!.available, minFractionDigits = 0, maxFractionDigits = 2)
            // The percentage goes through MoneyFormat.format and then formatPercent, and the
            // themed string resource is filled with the result.
            cashbackGuaranteedLabel.value = format(theme, R.string.cashback_label_cashbackGuaranteed, amountFormatter.formatPercent(MoneyFormat.format(options!!.percentage)))
        }

        // The secondaryOption value itself is ignored; only a change to it or to the theme runs
        // this block, which launches the job under the key "observeTormeRoDriver".
        combine2(secondaryOption, themeLiveData) { _, theme ->
            jobs.launch(
                "observeTormeRoDriver", viewModelScope
            ) {
                // A null car maps to UNAVAILABLE, so the label then reads as not available instead
                // of staying unset.
                tormeRoRepository.getDeliveryOptions().catchByViewModel(errorHandler, viewState)
                    .map { it.car?.status ?: CarStatus.UNAVAILABLE }
                    .collect {
                        carStatusLabel.value = getString(
                            theme, when (it) {
                                CarStatus.AVAILABLE -> R.string.tormeRo_label_dashboardCarAvailable
                                CarStatus.UNAVAILABLE -> R.string.tormeRo_label_dashboardCarNotAvailable
                            }
                        )
                    }
            }
        }

        jobs.launch(
            "addDashboardData", viewModelScope
        ) {
            viewState.value = ContentState.LOADING
            // combine waits until all three flows have emitted once, then emits again whenever any
            // of them emits, pairing that value with the latest values of the other two.
            combine(
                userRepository.getSettings(),
                cashbackRepository.observeUserCashback(),
                cashbackRepository.observeCashbackOptions()
            ) { info, cashback, options ->
                Triple(
                    info, cashback, options
                )
            }.catchByViewModel(errorHandler, viewState).collect { (info, cashback, options) ->
                optionsList.value = info.dashboards
                // type 32 marks the primary entry, 33 the secondary one
                primaryOption.value = info.notifications.find { it.deepLinkType == 32 }
                // find returns null when no notification has this type, which leaves
                // secondaryOption empty.
                secondaryOption.value = info.notifications.find { it.deepLinkType == 33 }
                hasSecondaryOption.value = secondaryOption.value != null
                // These two writes update the holders that the combine3 label block reads.
                cashbackLiveData.value = cashback
                optionsLiveData.value = options
                viewState.value = ContentState.CONTENT
            }
        }

        // Set at the end of init, once the jobs are launched, not when the first data arrives.
        initialized.value = true
    }
}

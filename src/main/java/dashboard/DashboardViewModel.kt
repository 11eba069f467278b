/*
 * Loads the dashboard data for one screen and exposes it to the views as LiveData. On construction
 * it combines app settings, user cashback and cashback options into a single flow. Each emission
 * is spread over the balance text, the card list, the filtered notification list and two
 * highlighted notifications, and dashboardState moves from LOADING to CONTENT. Derived texts come
 * from combined sources: the cashback texts follow cashback data and the theme, and the car status
 * text restarts its observation when the second highlighted item or the theme changes. The two
 * click lambdas act only once dashboardItems holds a value.
 */
package dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.di.component2.CashbackService
import app.di.component2.OrderRepository
import app.di.component2.RecordRepository
import app.di.component2.SettingsRepository
import app.livedata.combine2
import app.livedata.combine3
import app.offers.IconKind
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import app.ui.util.MoneyFormat
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.dashboard.Dashboard
import ride2.CarStatus
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback

class DashboardViewModel(
    private val cashbackRepository: SettingsRepository,
    private val userRepository: CashbackService,
    private val cashbackOptionsRepository: RecordRepository,
    private val dispatcherProvider: ErrorListener,
    private val formatter: AmountFormatter,
    private val resourceProvider: OrderRepository,
) : BaseViewModel() {
    /**
     * Set to LOADING when the main load starts and to CONTENT after each emission. It is also
     * passed to catchByViewModel in both flows.
     */
    val dashboardState = MutableLiveData<ContentState>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    val totalBalanceText = MutableLiveData<String>()
    val cashbackDisplayItems = MutableLiveData<List<Dashboard>>()
    val dashboardItems = MutableLiveData<List<Dashboard>>()

    val firstHighlightedItem = MutableLiveData<Dashboard>()
    val secondHighlightedItem = MutableLiveData<Dashboard>()
    /**
     * Reflects only whether the second highlighted item exists, and the first one is not
     * considered.
     */
    val hasHighlightedItem = MutableLiveData<Boolean>()

    val tormeRoStatusText = MutableLiveData<String>()

    val navigationEvent = SingleLiveEvent<DashboardEvent>()

    /** The page of the cards pager last selected. */
    val currentPage = MutableLiveData<Int>()

    val availableCashbackText = MutableLiveData<String>()
    val getCashbackText = MutableLiveData<String>()
    val userCashback = MutableLiveData<UserCashback>()
    val cashbackOptions = MutableLiveData<CashbackOptions>()
    val cashbackPercentage = MutableLiveData<Int>()

    init {
        // Recomputes both cashback texts from the latest user cashback, options and theme.
        // userCashback and cashbackOptions are filled only by the main load below.
        combine3(userCashback, cashbackOptions, themeLiveData) { userCashback, cashbackOptions, theme ->
            availableCashbackText.setValue(formatter.formatAmount(userCashback.available))
            getCashbackText.setValue(
                theme.getFormattedThemeString(
                    R.string.cashback_label_getCashback_,
                    formatter.formatPercent(MoneyFormat.format(cashbackOptions.percentage)),
                )
            )
        }

        // The highlighted item's value is ignored. A change to it or to the theme launches the job
        // named observeTormeRoDriver again, and t2 is the theme used for the status text.
        combine2(secondHighlightedItem, themeLiveData) { _, t2 ->
            jobs.launch("observeTormeRoDriver", viewModelScope) {
                // A delivery option with no car is shown as not available.
                resourceProvider.getDeliveryOptions()
                    .catchByViewModel(dispatcherProvider, dashboardState)
                    .map { it.car?.status ?: CarStatus.UNAVAILABLE }
                    .collect { status ->
                        val statusId = when (status) {
                            CarStatus.AVAILABLE -> R.string.tormeRo_label_dashboardCarAvailable
                            CarStatus.UNAVAILABLE -> R.string.tormeRo_label_dashboardCarNotAvailable
                        }
                        tormeRoStatusText.setValue(t2.getThemeString(statusId))
                    }
            }
        }

        // kotlinx combine emits only after each of the three flows has emitted at least once.
        // After that, a new value from any of them rewrites every field below.
        jobs.launch("addDashboardData", viewModelScope) {
            dashboardState.setValue(ContentState.LOADING)
            combine(
                cashbackRepository.getAppSettings(),
                userRepository.observeUserCashback(),
                userRepository.observeCashbackOptions(),
            ) { dashboardData, userCashback, cashbackOptions ->
                Triple(dashboardData, userCashback, cashbackOptions)
            }
                .catchByViewModel(dispatcherProvider, dashboardState)
                .collect { (dashboardData, userCashback, cashbackOptions) ->
                    totalBalanceText.setValue(formatter.formatInteger(dashboardData.points))
                    // Example: deepLinkType 32 gives code 31, so that notification becomes the
                    // first highlighted item and is left out of dashboardItems. deepLinkType 33
                    // gives code 32 and becomes the second.
                    cashbackDisplayItems.setValue(dashboardData.dashboards)
                    // Highlighted notifications are kept out of the regular list
                    dashboardItems.setValue(
                        dashboardData.notifications.filter {
                            // The 0-based type codes 31 and 32 feed the first and
                            // second highlighted items, and reordering the enum changes which
                            // notifications are pulled out.
                            !(it.deepLinkType - 1 == 31 || it.deepLinkType - 1 == 32)
                        },
                    )
                    // find takes the first match and gives null when there is none. A later
                    // notification with the same code is neither listed nor highlighted.
                    firstHighlightedItem.setValue(
                        dashboardData.notifications.find {
                            it.deepLinkType - 1 == 31
                        },
                    )
                    secondHighlightedItem.setValue(
                        dashboardData.notifications.find {
                            it.deepLinkType - 1 == 32
                        },
                    )
                    // setValue on the line above is synchronous, so the value read here is the one
                    // just set.
                    hasHighlightedItem.setValue(secondHighlightedItem.value != null)
                    // Setting these two fields triggers the cashback text computation in the first
                    // combine3 block.
                    this@DashboardViewModel.userCashback.setValue(userCashback)
                    this@DashboardViewModel.cashbackOptions.setValue(cashbackOptions)
                    dashboardState.setValue(ContentState.CONTENT)
                }
        }

        // Fires the refresh event a single time, at construction.
        refreshEvent.setValue(true)
    }

    /**
     * Does nothing when dashboardItems has no value yet or the item is null. Otherwise it saves a
     * record of kind DASHBOARD_2 with the item id, without showing progress.
     */
    val onItemSelected: (Dashboard?) -> Unit? = { message ->
        dashboardItems.value?.let {
            message?.let {
                execute(viewModelScope, dispatcherProvider, showProgress = false) {
                    cashbackOptionsRepository.saveRecord(IconKind.DASHBOARD_2, message.id)
                }
            }
        }
    }

    /**
     * Example: deepLinkType 7 through 10 give codes 6 to 9 and emit a Message event with the item
     * id. Every other type is ignored, as is any click made before dashboardItems is set.
     */
    val onClick: (Dashboard?) -> Unit? = { item ->
        dashboardItems.value?.let {
            item?.let {
                when (item.deepLinkType - 1) {
                    6, 7, 8, 9 -> navigationEvent.setValue(DashboardEvent.Message(item.id))
                    else -> Unit
                }
            }
        }
    }
}

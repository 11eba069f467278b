/*
 * Holds the home screen's data and UI state. init wires combined and zipped flows to helper
 * collectors that derive info, card selection and header text. It then starts a config load that
 * fills accountLiveData and picks the selected account, and launches three load steps as named
 * jobs. Several LiveData values are mapped from accountLiveData, so they update on each config
 * emission. HomeMotionListener calls hideAccountCollapsed, updateAccountCollapsed, showCardDetails
 * and resetHomeState to keep hasActiveCard and showAccountCollapsed in step with the layout.
 */
package app.home

import android.net.Uri
import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.card.Card
import app.di.component2.ConfigRepository
import app.di.component2.RecordRepository
import app.di.component2.UserRepository
import app.offers.IconKind
import app.presentation.error.ErrorListener
import app.state.UiState
import app.ui.base.BaseViewModel
import state.ContentState
import app.livedata.SingleLiveEvent
import app.event.ValueEvent as ValueSubject
import app.ui.util.FlowExtensions
import format.AmountFormatter
import home.HomeData
import home.account.AccountLabels
import kotlinx.coroutines.flow.combine
import models.Account
import app.dashboard.Dashboard
import theme.SeasonalTheme
import tech.prirelix.global.R
import util2.isPrimary

class HomeViewModel(
    val userRepository: UserRepository,
    val recordRepository: ConfigRepository,
    val notificationDeleter: RecordRepository,
    val errorListener: ErrorListener,
    val amountFormatter: AmountFormatter
) : BaseViewModel() {

    /**
     * This must hold a value before showCardDetails runs, which dereferences it with !!.
     */
    val selectedCardSubject = ValueSubject<Card>()
    val accountLiveData = MutableLiveData<HomeData>()
    val loadingFlag = MutableLiveData(false)
    val promoFlag = MutableLiveData(false)
    val selectedAccountSubject = ValueSubject<Account>()
    val selectedCardNumber = ValueSubject<String>()
    val hidePromo = MutableLiveData<ContentState>()
    val hasActiveCard = ValueSubject<HomeState>()

    val showAccountCollapsed = ValueSubject<Boolean>()
    val cardsVisible = MutableLiveData<Boolean>()
    val detailsVisible = MutableLiveData<Boolean>()

    /**
     * The mapped values recompute on each accountLiveData value; accountName holds the formatted
     * points count.
     */
    val avatarUri: LiveData<Uri?> = accountLiveData.map { it.user.userImage }
    val headerText = MutableLiveData<Spannable>()
    val accountList: LiveData<List<Account>> = accountLiveData.map { it.accounts }
    val accountName: LiveData<String> = accountLiveData.map { amountFormatter.formatInteger(it.points) }
    val accountDetails = MutableLiveData<AccountLabels>()

    val cardList = MutableLiveData<List<UiState>>()
    val scrollPosition = SingleLiveEvent<Int>()
    val notificationList = MutableLiveData<List<Dashboard>>()
    val notificationClicks = SingleLiveEvent<HomeEvent>()
    val menuEvent = app.livedata.EventChannel()
    val errorMessages = SingleLiveEvent<String>()

    /**
     * Both icons are chosen once, at construction, and do not change if the season changes while
     * the view model lives.
     */
    val notificationsIconRes = if (SeasonalTheme.isXmas()) R.drawable.ic_notifications_xmas_on_bg else R.drawable.ic_notifications_on_bg
    val helpIconRes = if (SeasonalTheme.isXmas()) R.drawable.ic_help_xmas_on_bg else R.drawable.ic_help_on_bg

    /**
     * Each tap emits a one-shot HomeEvent.Ready carrying the tapped dashboard.
     */
    val onNotificationTapped: (Dashboard) -> Unit = { dashboard ->
        notificationClicks.value = HomeEvent.Ready(dashboard)
    }

    /**
     * A dismissal saves the dashboard id under IconKind.HOME without showing loading; failures go
     * to errorListener.
     */
    val onNotificationDismissed: (Dashboard) -> Unit = { dashboard ->
        viewModelScope.execute(
            errorListener,
            showLoading = false
        ) {
            notificationDeleter.saveRecord(IconKind.HOME, dashboard.id)
        }
    }

    init {
        // combine waits for a first value from all three sources, then emits a Triple on every
        // change of any one. A new ObserveInfoCombiner is built per emission.
        combine(
            hasActiveCard.asFlow(),
            promoFlag.asFlow(),
            loadingFlag.asFlow(),
            ::Triple
        ).collectWithLaunch { ObserveInfoCombiner(this@HomeViewModel).combine(it) }

        // The selected card number is paired with the card list so ObserveInfoSelector can resolve
        // the selection against current items.
        FlowExtensions.zip(selectedCardNumber, cardList)
            .collectWithLaunch { ObserveInfoSelector(this@HomeViewModel).select(it) }

        FlowExtensions.zip(themeLiveData, accountLiveData)
            .collectWithLaunch { WelcomeTextCollector(it, this@HomeViewModel).collect() }

        FlowExtensions.zip(selectedAccountSubject, themeLiveData)
            .collectWithLaunch { HomeInfoCollector(it, this@HomeViewModel).collect() }

        // hidePromo goes to LOADING before the fetch and to CONTENT after each config emission;
        // errors are routed through catchByViewModel with errorListener and hidePromo.
        jobs.launch("adStateAndPrimaryAccount", viewModelScope) {
            hidePromo.value = ContentState.LOADING

            recordRepository.getConfig().catchByViewModel(
                errorListener,
                hidePromo
            ).collect { homeData ->
                accountLiveData.value = homeData

                // The match is by accountId only, so a refreshed Account with the same id replaces
                // the old instance.
                val oldSelectedAccount = selectedAccountSubject.value

                // keep the previously selected account if it is still present, otherwise fall back to the primary one
                selectedAccountSubject.value = oldSelectedAccount?.let { account ->
                    homeData.accounts.find { it.accountId == account.accountId } ?: homeData.primaryAccount
                } ?: homeData.primaryAccount

                hidePromo.value = ContentState.CONTENT
            }
        }

        // The three steps run as separate named jobs, concurrently, and each receives this view
        // model.
        jobs.launch(
            "shouldShowPromo",
            viewModelScope,
        ) { LoadDataLoginStep(this@HomeViewModel).run() }

        jobs.launch(
            "homeNotifications",
            viewModelScope,
        ) { LoadDataCardsStep(this@HomeViewModel).run() }

        jobs.launch(
            "criticalNotifications",
            viewModelScope,
        ) { LoadDataBannerStep(this@HomeViewModel).run() }

        // This seeds hasActiveCard so the combine above gets its first state and the screen starts
        // in Initial.
        hasActiveCard.value = HomeState.Initial
        showAccountCollapsed.value = true
    }

    fun hideAccountCollapsed() {
        showAccountCollapsed.value = false
    }

    /**
     * Returns false when no account is selected yet.
     */
    fun isSelectedAccountPrimary() = selectedAccountSubject.value?.isPrimary() == true

    fun updateAccountCollapsed() {
        // The primary flag of the selected account is passed in; it is false when none is
        // selected.
        hasActiveCard.value = HomeState.AccountCollapsed(selectedAccountSubject.value?.isPrimary() ?: false)
    }

    fun showCardDetails() {
        // Both !! throw NullPointerException if no card or account is selected yet. Setting
        // selectedCardNumber re-runs the selection zip above.
        val card = selectedCardSubject.value!!
        hasActiveCard.value = HomeState.CardDetails(selectedAccountSubject.value!!, card)
        selectedCardNumber.value = card.cardId
    }

    fun resetHomeState() {
        hasActiveCard.value = HomeState.Initial
    }

    /** The avatar opens the "me" menu over home. */
    fun onAvatarClick() {
        menuEvent.value = Unit
    }
}

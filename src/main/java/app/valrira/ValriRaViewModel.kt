/*
 * Holds the profile screen's state. On creation one named job marks loading, collects the account
 * from userRepository with retries routed through dispatcher, stores it in userInfo and switches
 * to content. An observer on userInfo copies the name, avatar and phone into their own LiveData.
 * onContinueOnboarding forwards each value from observeAppConfig to onboardingEvent. onLogout runs
 * logout, then setUserVerified(false), and only then fires logoutCompleteEvent.
 */
package app.valrira

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import onboarding.OnboardingStatus
import user.Customer
import user.UserInfo

class ValriRaViewModel(
    private val userRepository: AccountRepository,
    private val authUseCase: AuthService,
    private val logoutUseCase: UserRepository,
    private val onboardingRepository: AppLifecycleService,
    private val dispatcher: ErrorListener,
    val config: EventTracker,
) : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfo?>()
    val loadingState = MutableLiveData<ContentState?>()

    val name = MutableLiveData<String>()
    val phone = MutableLiveData<String?>()
    val avatarUri = MutableLiveData<Uri?>()
    val isVerified = MutableLiveData<Boolean>()
    val showEditEvent = SingleLiveEvent<Unit>()
    val showPhoneEvent = SingleLiveEvent<Unit>()
    val showAvatarEvent = SingleLiveEvent<Unit>()
    val showSettingsEvent = SingleLiveEvent<Unit>()
    val showHelpEvent = SingleLiveEvent<Unit>()
    val showPrivacyEvent = SingleLiveEvent<Unit>()
    val showNotificationsEvent = SingleLiveEvent<Unit>()

    val logoutCompleteEvent = SingleLiveEvent<Unit>()
    val onboardingEvent = SingleLiveEvent<OnboardingStatus>()

    init {
        // A null user clears name, avatar and phone together, because each field reads through
        // user?.
        userInfo.observeChanges({ user ->
            name.setValue(user?.fullName)
            avatarUri.setValue(user?.userImage)
            phone.setValue(user?.phoneNumber)
        })
        jobs.launch("getUserInfo", viewModelScope) {
            loadingState.setValue(ContentState.LOADING)
            userRepository.getAccountType()
                .retryByViewModel(dispatcher)
                .collect {
                    // Only a Customer instance counts as verified, so any other account type or
                    // null gives false.
                    isVerified.setValue(it is Customer)
                    // isVerified is set before userInfo, so any observer of userInfo already sees
                    // the matching flag.
                    userInfo.setValue(it)
                    loadingState.setValue(ContentState.CONTENT)
                }
        }
    }

    fun onContinueOnboarding() {
        jobs.launch("onContinueOnboarding", viewModelScope) {
            onboardingRepository.observeAppConfig()
                .collect {
                    onboardingEvent.setValue(it)
                }
        }
    }

    fun onLogout() {
        jobs.launch("onLogout", viewModelScope) {
            authUseCase.logout()
            logoutUseCase.setUserVerified(false)
            // The two suspend calls above finish in order before the screen is told logout is
            // complete.
            logoutCompleteEvent.setValue(Unit)
        }
    }
}

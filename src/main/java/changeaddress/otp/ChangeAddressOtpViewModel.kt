/*
 * Runs the email OTP step of the address change. It loads the user info, builds a hint from the
 * email address, and verifies the entered code once it reaches the expected length. The init block
 * wires all observers, so they are active from construction.
 */
package changeaddress.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.di.component2.AccountRepository
import app.di.component2.SessionLockService
import app.livedata.combine2
import app.livedata.observeChanges
import app.otp.BaseOtpViewModel
import app.presentation.error.ErrorListener
import app.ui.observers.EventObserver
import app.ui.observers.StateObserver

import app.livedata.EventChannel
import app.livedata.SingleLiveEvent

import kotlinx.coroutines.launch

import tech.prirelix.global.R

import timer.CountdownTimer

import user.UserInfo

internal class ChangeAddressOtpViewModel(
    val userRepository: AccountRepository,
    val useCase: ErrorListener,
    val analytics: CountdownTimer,
    sessionLockService: SessionLockService,
) : BaseOtpViewModel(
    repository = sessionLockService,
    errorHandler = useCase,
) {

    val otpIdLiveData: MutableLiveData<String> = MutableLiveData()

    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()

    val resendOtpTrigger: SingleLiveEvent<String> = SingleLiveEvent()
    val resendTrigger: EventChannel = EventChannel()
    val submitTrigger: EventChannel = EventChannel()

    init {
        // Errors in the account flow are passed to useCase and reported through state. Each
        // emitted value replaces userInfoLiveData.
        jobs.launch("userInfo", viewModelScope) {
            userRepository.getAccountType()
                .catchByViewModel(
                    errorHandler = useCase,
                    liveData = state,
                ).collect {
                    userInfoLiveData.setValue(it)
                }
        }

        // Verifies the code as soon as it has the full length.
        errorText.observeChanges {
            // For example, with otpLength 6, the sixth character starts verifyEmail, while a
            // five-character value does nothing. Failures during verification go to
            // ServerErrorHandler.
            if (it?.length == otpLength.value) {
                viewModelScope.execute(
                    useCase,
                    onError = ServerErrorHandler(this),
                    block = { verifyEmail() },
                )
            }
        }

        // The hint needs both values, because it formats the email address into the description
        // using the theme's resources.
        combine2(userInfoLiveData, themeLiveData) { userInfo, theme ->
            hintText.setValue(
                theme.resources.getString(
                    /* id = */ R.string.general_label_emailOtpDescription,
                    /* ...formatArgs = */ userInfo.emailAddress,
                )
            )
        }

        themeLiveData.observeForever(StateObserver(this, 7))
        errorText.observeForever(EventObserver(this, 6))
    }

    override fun onOtpReady() {
        // The resend trigger fires first. The timer then starts in a coroutine, so this call
        // returns at once.
        resendTrigger.setValue(Unit)
        viewModelScope.launch { startTimer() }
    }

    override fun getTitleResId(): Int {
        return R.string.general_label_otpEmailTimerExplanation
    }
}

/*
 * Base view model for OTP screens that exposes LiveData fields for the view to bind and fills
 * otpLength from the session lock service. The title is re-read from the subclass's getTitleResId
 * each time the theme changes. state is LOADING until observeAttemptCount first emits. Each value
 * then goes into otpLength and switches state to CONTENT. Before collection the flow passes
 * through catchByViewModel with errorHandler and state.
 */
package app.otp

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import state.ContentState
import app.di.component2.SessionLockService
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

abstract class BaseOtpViewModel(
    private val repository: SessionLockService,
    private val errorHandler: ErrorListener
) : BaseViewModel() {

    @JvmField val otpLength = MutableLiveData<Int?>()
    @JvmField val titleText = MutableLiveData<String?>()
    @JvmField val descriptionText = MutableLiveData<String?>()
    @JvmField val errorText = MutableLiveData<String?>()
    @JvmField val hintText = MutableLiveData<String?>()
    @JvmField val buttonText = MutableLiveData<String?>()

    @JvmField val isVisible = MutableLiveData<Boolean?>()
    @JvmField val isResendEnabled = MutableLiveData<Boolean?>()

    @JvmField val state = MutableLiveData<ContentState>()

    init {
        themeLiveData.observeChanges { theme: Resources.Theme ->
            titleText.value = theme.resources.run {
                getString(getTitleResId())
            }
        }
        jobs.launch("otpLength", viewModelScope) {
            state.value = ContentState.LOADING
            repository.observeAttemptCount()
                .catchByViewModel(errorHandler, state)
                .collect(OtpLengthCollector(this@BaseOtpViewModel))
        }
    }

    class OtpLengthCollector(otp: BaseOtpViewModel) : FlowCollector<Int> {

        private val otp: BaseOtpViewModel = otp

        override suspend fun emit(value: Int) {
            // This assigns value directly, which LiveData allows only on the main thread. That
            // holds here because the collector runs in viewModelScope, whose dispatcher is the
            // main one.
            otp.otpLength.value = value
            otp.state.value = ContentState.CONTENT
        }

    }

    abstract fun getTitleResId(): Int

    abstract fun onOtpReady()

}

/*
 * Loads the account type into userInfo and drives the hint state while doing so.
 * PasscodeUserInfoJob sets hint to LOADING, then collects userPreferences.getAccountType(). Errors
 * from the flow go through catchByViewModel along with errorLogger, hint and
 * PasscodeUserInfoErrorHandler. PasscodeUserInfoCollector stores each value and switches hint to
 * CONTENT.
 */
package passcode2

import kotlinx.coroutines.flow.FlowCollector
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.ConnectionException
import tech.prirelix.global.domain.exeption.business.UserMissingNameException
import app.ui.util.getThemeString
import user.UserInfo

class PasscodeUserInfoErrorHandler(
    private val viewModel: PasscodeViewModel
) : Function1<Throwable, Boolean> {
    /**
     * Returns false only for ConnectionException, and leaves hint untouched in that case. Every
     * other throwable sets hint to CONTENT and returns true.
     */
    override fun invoke(throwable: Throwable): Boolean {
        when(throwable) {
            is ConnectionException -> { return false }
            is UserMissingNameException -> {
                // The label is set only when a theme is present, because getThemeString is called
                // on that theme. With no theme, the label stays unchanged.
                viewModel.themeLiveData.value?.apply {
                    viewModel.label.value = getThemeString(R.string.passcode_label_enterYourPasscode)
                }
                viewModel.hint.value = ContentState.CONTENT
            }
            else -> viewModel.hint.value = ContentState.CONTENT
        }
        return true
    }
}

class PasscodeUserInfoCollector(
    private val viewModel: PasscodeViewModel
) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // userInfo is written before hint becomes CONTENT, so by the time hint changes the data is
        // already set.
        viewModel.userInfo.value = value
        viewModel.hint.value = ContentState.CONTENT
    }
}

class PasscodeUserInfoJob(
    private val viewModel: PasscodeViewModel
) {
    suspend fun run() {
        viewModel.apply {
            // LOADING is set before collection starts and stays in place until a value or error
            // handling changes it.
            hint.value = ContentState.LOADING
            userPreferences
                .getAccountType()
                .catchByViewModel(errorLogger, hint, PasscodeUserInfoErrorHandler(this))
                .collect(PasscodeUserInfoCollector(viewModel))
        }
    }
}

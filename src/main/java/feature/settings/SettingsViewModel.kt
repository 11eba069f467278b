/*
 * Backs the settings screen with LiveData for biometric state, language and color mode labels,
 * plus one-shot events. The settings callbacks in this package read and write these fields
 * directly. On creation it checks whether a lock state exists, maps theme changes to a language
 * label, and collects the color mode stream, turning each mode into a label resource.
 */
package feature.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PreferenceService
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.livedata.StateLiveData
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.theme.ColorModeState
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.prirelix.global.R

class SettingsViewModel(
    val repository: SessionLockService,
    val errorListener: ErrorListener,
    private val scope: PreferenceService
) : BaseViewModel() {

    @JvmField val biometricEnabled = StateLiveData<Boolean>()
    @JvmField val passcodeRequests = SingleLiveEvent<Unit>()
    val biometricDisableRequest = SingleLiveEvent<Unit>()
    val biometricStateResults = SingleLiveEvent<Boolean>()
    val languageLabel = MutableLiveData<String>()
    @JvmField val colorModeLabel = MutableLiveData<Int>()
    @JvmField val toastEvents = SingleLiveEvent<Unit>()
    @JvmField val navigationEvents = SingleLiveEvent<Unit>()
    val contentState = MutableLiveData<ContentState>()
    val colorMode = MutableLiveData<ColorModeState>()
    val biometricEnabledState = MutableLiveData<Boolean>()

    /**
     * True when the first value from observeLockState is non-null. first() suspends until that
     * value arrives.
     */
    suspend fun getCurrentBiometricState(): Boolean =
        repository.observeLockState().first() != null

    init {
        viewModelScope.launch {
            try {
                biometricStateResults.value = getCurrentBiometricState()
            } catch (e: Throwable) {
                // A failure goes to errorListener and leaves biometricStateResults unset.
                errorListener.handle(e, null)
            }
        }

        themeLiveData.observeChanges {
            languageLabel.value = ThemeUtils.getThemeString(
                it, R.string.settings_label_english
            )
        }

        jobs.launch("loadColorMode", viewModelScope) {
            // LOADING is set before collecting, so progress shows until the first color mode
            // arrives and switches the state to CONTENT.
            contentState.value = ContentState.LOADING
            scope.observeConsent()
                .catchByViewModel<ColorModeState>(errorListener, contentState)
                .collect {
                    colorMode.value = it
                    contentState.value = ContentState.CONTENT
                }
        }

        colorMode.observeChanges {
            // followSystem takes priority. After that, only MODE_NIGHT_NO maps to the light label;
            // MODE_NIGHT_YES or any other mode gives the dark label.
            colorModeLabel.value = if (it.followSystem) {
                R.string.settings_label_colorModeFollowTheSystem
            } else if (it.mode == AppCompatDelegate.MODE_NIGHT_NO) {
                R.string.settings_label_colorModeLightTheme
            } else {
                R.string.settings_label_colorModeDarkTheme
            }
        }
    }
}

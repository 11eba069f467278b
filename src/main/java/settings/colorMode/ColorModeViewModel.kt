/*
 * Backs a settings screen for choosing the light, dark or system color mode. On creation it marks
 * loading, reads the stored ColorModeState from the first value of repository.observeConsent(),
 * and then marks content. Each change observed on colorMode updates the LiveData for text color,
 * icon, selected flag and check visibility of the options. It then saves the state and applies the
 * matching AppCompat night mode.
 */
package settings.colorMode

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PreferenceService
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.theme.ColorModeState
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R

class ColorModeViewModel(
    private val repository: PreferenceService,
    private val dispatchers: ErrorListener
): BaseViewModel() {

    /* Common */
    @JvmField val colorMode = MutableLiveData<ColorModeState>()
    @JvmField val loadState = MutableLiveData<ContentState>()
    /**
     * These text colors hold theme attribute ids (R.attr), not resolved colors.
     */
    @JvmField val lightTextColor = MutableLiveData<Int>()
    @JvmField val darkTextColor = MutableLiveData<Int>()
    /**
     * These hold drawable resource ids.
     */
    @JvmField val lightIcon = MutableLiveData<Int>()
    @JvmField val darkIcon = MutableLiveData<Int>()
    @JvmField val lightSelected = MutableLiveData<Boolean>()
    @JvmField val darkCheckVisible = MutableLiveData<Boolean>()
    @JvmField val systemSelected = MutableLiveData<Boolean>()
    @JvmField val darkSelected = MutableLiveData<Boolean>()
    @JvmField val lightCheckVisible = MutableLiveData<Boolean>()

    init {
        this.loadState.setValue(ContentState.LOADING)

        // Runs the suspend load in viewModelScope, so it is tied to this ViewModel's lifetime.
        viewModelScope.execute(
            dispatchers,
            true,
            block = ::loadColorMode
        )

        this.colorMode.observeChanges {
            val enabled = R.attr.colorOnSurface2
            val disabled = R.attr.colorOnBackground1
            val darkDisabled = R.drawable.settings_ic_dark_disabled
            val darkDisabledActive = R.drawable.settings_ic_dark_active
            val lightDisabled = R.drawable.settings_ic_light_disabled
            val lightDisabledActive = R.drawable.settings_ic_light_active

            // isSystem takes priority over mode. mode 1 means light, and any other mode is treated
            // as dark. The chosen option gets colorOnBackground1 and its active icon, and the
            // other options get colorOnSurface2. For example, isSystem false with mode 2 selects
            // dark and shows only the dark check.
            if(it.isSystem) {
                systemSelected.setValue(true)
                lightTextColor.setValue(enabled)
                lightIcon.setValue(lightDisabled)
                lightSelected.setValue(false)
                darkTextColor.setValue(enabled)
                darkIcon.setValue(darkDisabled)
                darkSelected.setValue(false)
                darkCheckVisible.setValue(false)
                lightCheckVisible.setValue(false)

            } else if(it.mode == 1) {
                systemSelected.setValue(false)
                lightTextColor.setValue(disabled)
                lightIcon.setValue(lightDisabledActive)
                lightSelected.setValue(true)
                darkTextColor.setValue(enabled)
                darkIcon.setValue(darkDisabled)
                darkSelected.setValue(false)
                darkCheckVisible.setValue(false)
                lightCheckVisible.setValue(true)

            } else {
                systemSelected.setValue(false)
                lightTextColor.setValue(enabled)
                lightIcon.setValue(lightDisabled)
                lightSelected.setValue(false)
                darkTextColor.setValue(disabled)
                darkIcon.setValue(darkDisabledActive)
                darkSelected.setValue(true)
                darkCheckVisible.setValue(true)
                lightCheckVisible.setValue(false)
            }

            // After every observed change, the state is saved and applied.
            viewModelScope.execute(
                dispatchers,
                true,
                block = { updateColorMode(it) }
            )
        }
    }

    private suspend fun loadColorMode() {
        // first() suspends until the repository emits once, then stops collecting. Later emissions
        // don't reach colorMode.
        this.colorMode.setValue(repository.observeConsent().first())
        this.loadState.setValue(ContentState.CONTENT)
    }

    private suspend fun updateColorMode(state: ColorModeState) {
        // Saves the state before night mode is switched.
        repository.saveSettings(state)

        // -1: follow system, 1: light, 2: dark
        val mode = if(state.isSystem) {
            -1
        } else {
            // Every mode except 1 maps to 2, which matches the observer's dark branch.
            when(state.mode) {
                1 -> 1
                else -> 2

            }
        }

        // This is the process-wide default night mode, so it affects all AppCompat activities and
        // not only this screen.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

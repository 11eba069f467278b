/*
 * Shows the current app language and a fixed secondary language as theme-resolved labels for the
 * language settings screen. On creation it starts loadData, which collects the language flow into
 * primaryLanguage and sets secondaryLanguage on each emission. Two combine2 bindings turn each
 * language value into its label string. The state LiveData tracks loading, and the flow is wrapped
 * by catchByViewModel with errorHandler and state.
 */
package app.settings.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.PreferenceService
import locale.Language
import app.language.SecondaryLanguage
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getThemeString
import tech.prirelix.global.R

class LanguageMenuViewModel constructor(
    val repository: PreferenceService,
    val errorHandler: ErrorListener
) : BaseViewModel() {
    @JvmField val state = MutableLiveData<ContentState>()
    @JvmField val primaryLanguageLabel = MutableLiveData<String>()
    val secondaryLanguageLabel = MutableLiveData<String>()
    val primaryLanguage = MutableLiveData<Language>()
    val secondaryLanguage = MutableLiveData<SecondaryLanguage>()
    @JvmField val events = SingleLiveEvent<NavDirections>()

    init {
        // Starts collecting the language in viewModelScope as soon as the view model exists, with
        // the job tagged "getData".
        jobs.launch("getData", viewModelScope) { loadData() }

        // The label is recomputed when either the theme or the primary language changes, so a
        // theme switch re-resolves the same resource. The when is exhaustive over Language, so a
        // new enum entry needs a branch here.
        themeLiveData.combine2(primaryLanguage) { r, l ->
            primaryLanguageLabel.value = r.getThemeString(when (l) {
                Language.EL -> R.string.settings_label_greek
                Language.LT -> R.string.settings_label_lithuanian
                Language.PT -> R.string.settings_label_portuguese
                Language.ES -> R.string.settings_label_spanish
                Language.PL -> R.string.settings_label_polish
                Language.EN -> R.string.settings_label_english
            })
        }

        // The same binding for the secondary label; every SecondaryLanguage value must be named in
        // the when.
        themeLiveData.combine2(secondaryLanguage) { r, l ->
            secondaryLanguageLabel.value = r.getThemeString(when (l) {
                SecondaryLanguage.LITHUANIAN -> R.string.settings_label_lithuanian
                SecondaryLanguage.POLISH -> R.string.settings_label_polish
                SecondaryLanguage.ENGLISH -> R.string.settings_label_english
            })
        }
    }

    /**
     * Loads the app language; the screen calls it again on every resume.
     */
    suspend fun loadData() {
        // LOADING holds until the flow first emits, then each emission sets CONTENT.
        state.value = ContentState.LOADING
        repository.observeLanguage().catchByViewModel(errorHandler, state).collect {
            primaryLanguage.value = it
            // The secondary language is always English
            secondaryLanguage.value = SecondaryLanguage.ENGLISH
            state.value = ContentState.CONTENT
        }
    }
}

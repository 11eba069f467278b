/*
 * Backs a language picker. It loads whether the system language is used, along with the saved
 * language, and builds a searchable list of rows from searchQuery. The init collector fills
 * currentLanguage and useSystemLanguage, then marks the matching row. setLanguage stores a new
 * choice and fires languageChanged. onUseSystemLanguageChanged stores the toggle and then enables
 * or disables every shown row.
 */
package applanguage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.PreferenceService
import app.observers.ChangeDispatcher
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.EventChannel
import kotlinx.coroutines.flow.first
import locale.Language
import state.ContentState
import tech.prirelix.global.R
import ui.shape.ItemPosition
import util2.zip

class AppLanguageViewModel(
	val languageRepository: PreferenceService,
	val tracker: ErrorListener,
) : BaseViewModel() {

	var currentLanguage: Language? = null

	@JvmField val state = MutableLiveData<ContentState>()

	@JvmField val searchQuery = MutableLiveData<String>("")

	@JvmField val useSystemLanguage = MutableLiveData<Boolean>()

	/**
	 * Recomputed on every query change, with fresh items each time. Enum names match ignoring
	 * case, so "" keeps all six. "p" keeps PT and PL: the earlier of the two in declaration order
	 * becomes FIRST and the other LAST.
	 */
	val languages: LiveData<List<LanguageItem>> = searchQuery.map { query ->
		val filtered = Language.values().asList().filter {
			it.name.contains(query, true)
		}
		filtered.mapIndexed { index, language ->
			LanguageItem(
				labelRes = when (language) {
					Language.EN -> R.string.settings_label_english
					Language.ES -> R.string.settings_label_spanish
					Language.PT -> R.string.settings_label_portuguese
					Language.LT -> R.string.settings_label_lithuanian
					Language.PL -> R.string.settings_label_polish
					Language.EL -> R.string.settings_label_greek
				},
				language = language,
				position = when {
					filtered.size == 1 -> ItemPosition.ONLY
					index == 0 -> ItemPosition.FIRST
					index == filtered.size - 1 -> ItemPosition.LAST
					else -> ItemPosition.MIDDLE
				},
				selected = language == currentLanguage
			).also { languageItem ->
				languageItem.enabled.value = useSystemLanguage.value != true
				languageItem.selected.observeForever(SelectedObserver(this@AppLanguageViewModel,
					languageItem, 0))
			}
		}
	}

	@JvmField val isListEmpty: LiveData<Boolean> = languages.map { it.isEmpty() }

	/**
	 * When useSystemLanguage is true, the inversion gives false and the alpha is 0.5f. When it is
	 * false, the alpha is 1.0f.
	 */
	@JvmField val alpha: LiveData<Float> = useSystemLanguage.map { !it }.map {
		if (it) 1.0f else 0.5f
	}

	val languageChanged: EventChannel = EventChannel()

	init {
		useSystemLanguage.observeForever(ChangeDispatcher(this, 13))

		// LOADING is set before collecting starts. LoadDataCollector switches the state to CONTENT
		// on each zipped pair, which is a Boolean from observeNotificationsEnabled together with a
		// Language from observeTheme.
		jobs.launch("getData", viewModelScope) {
			state.value = ContentState.LOADING
			languageRepository.observeNotificationsEnabled().zip(
				languageRepository.observeTheme()).collect(LoadDataCollector(this@AppLanguageViewModel))
		}
	}

	/**
	 * Does nothing while languages has no value, since map only computes while observed. It also
	 * does nothing when the current filter hides this language.
	 */
	fun markSelectedLanguage(language: Language) {
		languages.value
			?.firstOrNull { it.language == language }
			?.selected
			?.value = true
	}

	suspend fun onUseSystemLanguageChanged(useSystemLanguage: Boolean) {
		languageRepository.setUseSystemLanguage(useSystemLanguage)
		if (useSystemLanguage) {
			// Takes only the first value from observeSettings. That value is saved through
			// setLanguage, which runs asynchronously, and is marked selected at once.
			languageRepository.observeSettings().first().run {
				setLanguage(this)
				markSelectedLanguage(this)
			}
		}
		languages.value?.forEach {
			it.enabled.value = !useSystemLanguage
		}
	}

	fun setLanguage(language: Language) {
		viewModelScope.execute(tracker, onError = null) {
			// Picking the language that is already current saves nothing and fires no event.
			// currentLanguage is updated only after saveTheme returns, so a failed save leaves it
			// as it was.
			if (currentLanguage != language) {
				languageRepository.saveTheme(language)
				currentLanguage = language
				languageChanged.value = Unit
			}
		}
	}
}

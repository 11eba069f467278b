/*
 * Implements PreferenceService over LocaleApi. It turns the repository's Locale flows into
 * Language values through one shared LanguageResolver and turns a chosen Language back into a
 * Locale when saving. Theme and use-system-language values pass through unchanged. The two private
 * Flow classes wrap a Locale flow so that each Locale is resolved as it arrives.
 */
package app.usecase.impl

import android.annotation.SuppressLint
import app.api.LocaleApi
import app.di.component2.PreferenceService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import language.LanguageResolver
import locale.Language
import app.theme.ColorModeState
import java.util.Locale

/**
 * UseCase layer: delegates to LocaleApi.
 */
class SettingsUseCaseImpl(private val repository: LocaleApi): PreferenceService {

    private val languageMapper = LanguageResolver()
    override fun observeLanguage(): Flow<Language> {
        // Emits exactly one Language and then completes. It reads the use-system-language flag
        // once, then takes the first value of either the system locale or the stored locale, so
        // later changes are not followed.
        return flow {
            if (repository.observeUseSystemLanguage().first()) {
                emit(SystemLanguageFlow(repository.observeSystemLocale()).first())
            } else {
                emit(LanguageFlow(repository.observeLocale()).first())
            }
        }
    }

    /**
     * Unlike observeLanguage, these keep mapping every Locale the repository emits for as long as
     * they are collected.
     */
    override fun observeSettings(): Flow<Language> = SystemLanguageFlow(repository.observeSystemLocale())

    override fun observeTheme(): Flow<Language> = LanguageFlow(repository.observeLocale())

    override fun observeNotificationsEnabled(): Flow<Boolean> = repository.observeUseSystemLanguage()

    override fun observeConsent(): Flow<ColorModeState> = repository.observeTheme()

    override suspend fun saveSettings(theme: ColorModeState) {
        repository.setTheme(theme)
    }

    override suspend fun saveTheme(language: Language) {
        // The when must cover every Language, so any new value needs a Locale branch here. For
        // example, Language.PL is stored as Locale("pl").
        repository.setLocale(
            when (language) {
                Language.EN -> Locale.ENGLISH
                Language.EL -> Locale("el")
                Language.LT -> Locale("lt")
                Language.PL -> Locale("pl")
                Language.PT -> Locale("pt")
                Language.ES -> Locale("es")
            }
        )
    }

    @SuppressLint("NewApi")
    override suspend fun setUseSystemLanguage(useSystemLanguage: Boolean) {
        repository.setUseSystemLanguage(useSystemLanguage)
    }

    /**
     * Inner, so its collector can reach the enclosing instance's languageMapper. Collecting it
     * collects the source and passes each resolved Language downstream.
     */
    private inner class SystemLanguageFlow(
        private val source: Flow<Locale>,
    ): Flow<Language> {
        override suspend fun collect(collector: FlowCollector<Language>) = source.collect(SystemLanguageFlowCollector(collector))

        private inner class SystemLanguageFlowCollector(
            private val collector: FlowCollector<Language>,
        ): FlowCollector<Locale> {
            override suspend fun emit(value: Locale) = collector.emit(languageMapper.resolve(value))
        }
    }

    private inner class LanguageFlow(
        private val source: Flow<Locale>,
    ): Flow<Language> {
        override suspend fun collect(collector: FlowCollector<Language>) = source.collect(LanguageFlowCollector(collector))

        private inner class LanguageFlowCollector(
            private val collector: FlowCollector<Language>,
        ): FlowCollector<Locale> {
            override suspend fun emit(value: Locale) = collector.emit(languageMapper.resolve(value))
        }
    }
}

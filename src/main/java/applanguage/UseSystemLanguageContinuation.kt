package applanguage

import kotlin.coroutines.Continuation

/**
 * The coroutine the language screen's "use system language" switch runs: applies the new switch
 * state through the view model.
 */
class UseSystemLanguageContinuation(
    private val viewModel: AppLanguageViewModel,
    private val useSystemLanguage: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.onUseSystemLanguageChanged(useSystemLanguage)
    }
}

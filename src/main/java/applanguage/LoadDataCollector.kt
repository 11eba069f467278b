/*
 * Applies each loaded pair to the view model. currentLanguage is set first, so any list built
 * afterwards pre-selects it. The toggle is set next, then the existing row is marked, and finally
 * the state becomes CONTENT.
 */
package applanguage

import kotlinx.coroutines.flow.FlowCollector
import locale.Language
import state.ContentState

internal class LoadDataCollector(private val viewModel: AppLanguageViewModel) :
    kotlinx.coroutines.flow.FlowCollector<Pair<Boolean, Language>> {
    override suspend fun emit(value: Pair<Boolean, Language>) {
        val (useSystemLanguage, language) = value
        viewModel.currentLanguage = language
        viewModel.useSystemLanguage.value = useSystemLanguage
        viewModel.markSelectedLanguage(language)
        viewModel.state.value = ContentState.CONTENT
    }
}

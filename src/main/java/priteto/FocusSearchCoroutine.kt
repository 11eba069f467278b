/*
 * A suspendable action, run with a coroutine scope, that focuses the search input and then shows
 * the keyboard for it.
 */
package priteto

import app.binding6.ListSearchBinding
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.CoroutineScope

class FocusSearchCoroutine(val binding: ListSearchBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.searchInput.requestFocus()
        WindowInsetsUtils.showKeyboard(binding.searchInput)
    }
}

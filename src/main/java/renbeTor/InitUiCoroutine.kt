/*
 * Coroutine block that puts focus on tinInput and then shows the soft keyboard for that same
 * field.
 */
package renbeTor

import app.databinding2.TinReasonBaseBinding
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.CoroutineScope

internal class InitUiCoroutine(
    private val binding: TinReasonBaseBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        binding.tinInput.requestFocus()
        WindowInsetsUtils.showKeyboard(binding.tinInput)
    }
}

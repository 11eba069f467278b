/*
 * Focuses the SSN input field and then shows the soft keyboard for it, so the user can type at
 * once.
 */
package ssn.ui

import app.databinding2.CountrySsnBinding
import app.view.util.WindowInsetsUtils.showKeyboard
import kotlinx.coroutines.CoroutineScope

class InitUiCoroutine(
    private val binding: CountrySsnBinding
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        binding.ssnInput.requestFocus()
        showKeyboard(binding.ssnInput)
    }
}

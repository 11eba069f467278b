/*
 * Moves focus to the binding's CVV layout, then shows the keyboard on that layout, in that order.
 */
package app.topup.debit

import app.ui.binding4.CardDetailsBaseBinding
import extensions.showKeyboard
import kotlinx.coroutines.CoroutineScope

class InitUiSuspendLambda(private val binding: CardDetailsBaseBinding) {
    suspend fun invoke(scope: CoroutineScope) {
        binding.cvvLayout.requestFocus()
        binding.cvvLayout.showKeyboard()
    }
}

/*
 * Hands a saved DebitCard back to the previous screen by writing it under RESULT_DEBIT_CARD in
 * that back stack entry's SavedStateHandle, then pops this screen.
 */
package app.topup.debit

import tech.prirelix.global.feature.topUp.debit.DebitCardFragment
import androidx.navigation.fragment.findNavController
import app.logging.Logger
import judo.payment.DebitCard

class SetResultReference(private val receiver: DebitCardFragment) : (DebitCard) -> Unit {
    override fun invoke(value: DebitCard) {
        receiver.run {
            // The value is set before popBackStack, while the previous entry is still the one that
            // receives it. If there is no previous entry, only a warning is logged and the pop
            // still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "RESULT_DEBIT_CARD",
                value
            ) ?: Logger.warn("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
            findNavController().popBackStack()
        }
    }
}

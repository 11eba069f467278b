/*
 * Delivers a picker result to the previous screen and closes the picker. The result is written
 * into the previous back-stack entry's SavedStateHandle under a fixed key, and then the picker is
 * popped.
 */
package app.payment.picker

import androidx.navigation.fragment.findNavController
import beneficiary.PaymentPropertyResult
import tech.prirelix.global.feature.bankTransfer.picker.PaymentPropertyPickerFragment

class PopResultAction @JvmOverloads constructor(
    private val fragment: PaymentPropertyPickerFragment,
) : (PaymentPropertyResult) -> Unit {
    override fun invoke(result: PaymentPropertyResult) {
        with(fragment) {
            // With no previous entry, the result is dropped, but the pop still happens.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.getLiveData<PaymentPropertyResult>("PaymentPropertyPickerFragment.result")?.apply {
                    value = result
                }
            findNavController().popBackStack()
        }
    }
}

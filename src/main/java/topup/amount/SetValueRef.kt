/*
 * Exposes a MutableLiveData's setter as a function; as with setValue, each call must run on the
 * main thread.
 */
package topup.amount

import androidx.lifecycle.MutableLiveData
import tech.prirelix.global.domain.entity.money.PaymentMethod

internal class SetValueRef(private val receiver: MutableLiveData<PaymentMethod>)
    : Function1<PaymentMethod, Unit> {
    override operator fun invoke(paymentMethod: PaymentMethod) {
        receiver.value = paymentMethod
    }
}

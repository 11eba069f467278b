/*
 * Navigation direction to the payment submit screen, carrying the toPaymentSubmit action id and
 * packing paymentData and quaviVia under the keys that PayContactSubmitFragmentArgs.fromBundle
 * reads.
 */
package selravel.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.PaymentData

data class ToPaymentSubmitAction(
    private val paymentData: PaymentData,
    private val quaviVia: Boolean,
) : NavDirections {
    override val actionId = R.id.toPaymentSubmit

    /**
     * Each cast sits behind a class check on PaymentData, so only the branch matching its type
     * runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // Each read of arguments builds a fresh Bundle.
            val result = Bundle()
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java)) {
                result.putParcelable("paymentData", this.paymentData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentData::class.java)) {
                result.putSerializable("paymentData", this.paymentData as Serializable)
            } else {
                // When PaymentData is neither, every read of arguments throws.
                throw UnsupportedOperationException(
                    PaymentData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("quaviVia", this.quaviVia)
            return result
        }
}

/*
 * Rebuilds the submit screen's arguments from a Bundle: paymentData must be present and non-null,
 * and quaviVia is optional. ToPaymentSubmitAction.arguments writes these same two keys.
 */
package selravel.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.payment.PaymentData

data class PayContactSubmitFragmentArgs(
    val paymentData: PaymentData,
    val quaviVia: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayContactSubmitFragmentArgs {
            // The class loader is set before any read so a PaymentData stored as a Parcelable can
            // be rebuilt.
            bundle.classLoader = PayContactSubmitFragmentArgs::class.java.classLoader
            val __paymentData: PaymentData?
            if (bundle.containsKey("paymentData")) {
                // The check tests the PaymentData class, not the stored value, so an unsuitable
                // type throws on every call.
                if (Parcelable::class.java.isAssignableFrom(PaymentData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentData::class.java)
                ) {
                    __paymentData = bundle.get("paymentData") as PaymentData?
                } else {
                    throw UnsupportedOperationException(
                        PaymentData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike contactId in PayContactFragmentArgs, a key holding null is rejected here;
                // every path that passes this check lets the compiler treat __paymentData as
                // non-null at the return.
                if (__paymentData == null) {
                    throw IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue")
            }
            val __quaviVia: Boolean
            if (bundle.containsKey("quaviVia")) {
                // getBoolean also yields false when the key holds a value that is not a Boolean.
                __quaviVia = bundle.getBoolean("quaviVia")
            } else {
                // An absent quaviVia falls back to false instead of failing.
                __quaviVia = false
            }
            return PayContactSubmitFragmentArgs(__paymentData, __quaviVia)
        }
    }
}

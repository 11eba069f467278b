/*
 * Typed holder for the one required navigation argument, amount, with a factory that rebuilds it
 * from a Bundle and throws on any missing or unusable value.
 */
package topUpStatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.money.Amount

data class PaymentSentFragmentArgs(
    val amount: Amount
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSentFragmentArgs {
            // Set first so the bundle unparcels Amount with this app's class loader.
            bundle.classLoader = PaymentSentFragmentArgs::class.java.classLoader
            val __amount : Amount?
            if (bundle.containsKey("amount")) {
                // Tests the Amount type, not the value: a class that is neither Parcelable nor
                // Serializable goes to the UnsupportedOperationException branch.
                if (@Suppress("DEPRECATION") Parcelable::class.java.isAssignableFrom(Amount::class.java) || Serializable::class.java.isAssignableFrom(Amount::class.java)) {
                    // A key present with a null value passes containsKey, so the null check below
                    // is what keeps amount non-null.
                    __amount = bundle.get("amount") as Amount?
                    if (__amount == null) {
                        throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Amount::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return PaymentSentFragmentArgs(__amount)
        }
    }
}

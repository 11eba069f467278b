/*
 * Rebuilds the payment authorisation screen's arguments from a Bundle. A non-null
 * BankTransactionItem under "transactionData" is required.
 */
package app.bankauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.entity.payment.BankTransactionItem

data class PaymentAuthFragmentArgs(    val transactionData: BankTransactionItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentAuthFragmentArgs {
            bundle.classLoader = PaymentAuthFragmentArgs::class.java.classLoader
            val __transactionData : BankTransactionItem?
            if (bundle.containsKey("transactionData")) {
                // The item is read with the untyped Bundle.get and then cast. This is allowed only
                // if the class is Parcelable or Serializable. Any other type throws
                // UnsupportedOperationException before the Bundle is read at all.
                if (Parcelable::class.java.isAssignableFrom(BankTransactionItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(BankTransactionItem::class.java)) {
                    __transactionData =
                            bundle.get("transactionData") as BankTransactionItem?
                } else {
                    throw UnsupportedOperationException(BankTransactionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, but with
                // its own message, so the two cases can be told apart.
                if (__transactionData == null) {
                    throw IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue")
            }
            return PaymentAuthFragmentArgs(__transactionData)
        }
    }
}

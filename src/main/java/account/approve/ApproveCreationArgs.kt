/*
 * Holds and restores the one required argument, a Currency, of the approve-creation bottom sheet.
 * fromBundle reads it from a Bundle written under the key "currency", as ToApproveCreationAction
 * does, and equality and hashing rest on the currency alone.
 */
package account.approve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Currency

class AccountApproveCreationBottomSheetDialogArgs(val currency: Currency) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AccountApproveCreationBottomSheetDialogArgs
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        return currency.hashCode()
    }

    override fun toString(): String {
        return "AccountApproveCreationBottomSheetDialogArgs(currency=$currency)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountApproveCreationBottomSheetDialogArgs {
            // Sets the bundle's class loader before the key check; a missing key throws
            // IllegalArgumentException, since there is no default value.
            return AccountApproveCreationBottomSheetDialogArgs(
                // false when the bundle lacks the "currency" argument
                if (!bundle.apply { classLoader = AccountApproveCreationBottomSheetDialogArgs::class.java.classLoader }.containsKey("currency")
                ) {
                    throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
                } else {
                    // java.util.Currency implements Serializable, so this check passes and this
                    // throw is not reached.
                    if (!Parcelable::class.java.isAssignableFrom(Currency::class.java) && !Serializable::class.java
                            .isAssignableFrom(Currency::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            Currency::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A stored null throws IllegalArgumentException; a value of another type fails
                    // the cast instead.
                    bundle["currency"] as Currency? ?: throw IllegalArgumentException(
                        "Argument \"currency\" is marked as non-null but was passed a null value."
                    )
                })
        }

    }
}

/*
 * Typed navigation arguments for the redeem-success dialog, carrying the redeemed amount.
 * fromBundle reads the required amount from a Bundle and throws rather than returning arguments
 * without it.
 */
package app.cashback.redeem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.money.Amount
import java.io.Serializable

data class RedeemSuccessDialogFragmentArgs(val amount: Amount) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemSuccessDialogFragmentArgs {
            val __amount : Amount?
            bundle.setClassLoader(RedeemSuccessDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("amount")) {
                // Amount can only come from a Bundle if it is Parcelable or Serializable.
                // Otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Amount::class.java) || Serializable::class.java.isAssignableFrom(Amount::class.java)) {
                    __amount = bundle.get("amount") as Amount?
                } else {
                    throw UnsupportedOperationException(Amount::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null, checked below, both end in
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            if (__amount == null) {
                throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
            }
            return RedeemSuccessDialogFragmentArgs(__amount)
        }
    }
}

/*
 * Navigation action to the approve-creation sheet that carries one Currency. Each read of
 * arguments builds a new Bundle under the key "currency", which
 * AccountApproveCreationBottomSheetDialogArgs.fromBundle reads back. Equality and hashing use the
 * currency alone.
 */
package account.approve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import java.io.Serializable
import java.util.Currency

class ToApproveCreationAction(val currency: Currency) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Currency does not implement Parcelable but does implement Serializable, so
        // putSerializable is the branch taken.
        if (Parcelable::class.java.isAssignableFrom(Currency::class.java)) {
            result.putParcelable("currency", currency as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Currency::class.java)) {
            result.putSerializable("currency", currency as Serializable)
        } else {
            throw UnsupportedOperationException(
                Currency::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() {
        // This is the navigation graph's id for this action; the arguments above are sent with it.
        return R.id.toApproveCreation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ToApproveCreationAction
        if (currency != other.currency) return false
        return true
    }

    override fun hashCode(): Int {
        return currency.hashCode()
    }

    override fun toString(): String {
        return "ToApproveCreation(currency=$currency)"
    }
}

/*
 * Navigation directions to the payment-sent destination. They pack one Amount into the arguments
 * Bundle under the "amount" key.
 */
package app.bankauth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount

data class ToPaymentSentAction(val amount: Amount) : NavDirections {
    override val actionId = R.id.to_paymentSent

    /**
     * A getter, so each read builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that is both Parcelable and Serializable is
            // stored as Parcelable. A class that is neither throws when arguments is read, not
            // when the action is built.
            if (Parcelable::class.java.isAssignableFrom(Amount::class.java)) {
                result.putParcelable("amount", this.amount as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Amount::class.java)) {
                result.putSerializable("amount", this.amount as Serializable)
            } else {
                throw UnsupportedOperationException(Amount::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToPaymentSent(amount=$amount)"
}

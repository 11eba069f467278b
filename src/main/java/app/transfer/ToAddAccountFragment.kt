/*
 * Navigation directions to the add-account screen, carrying a quote id, an optional beneficiary id
 * and a payment type. Each read of arguments builds a new bundle and chooses Parcelable or
 * Serializable storage for the payment type by a run-time class check.
 */
package app.transfer

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavDirections

import tech.prirelix.global.R
import tech.prirelix.global.domain.type.payment.PaymentType

data class ToAddAccountFragment(
    val quoteId: String,
    val beneficiaryId: String?,
    val paymentType: PaymentType
) : NavDirections {

    override val actionId: Int
        get() = R.id.toAddAccountFragment

    override val arguments: Bundle
        get() = Bundle().apply {
        putString("quoteId", quoteId)
        // A null beneficiary id is still written under its key, as null.
        putString("beneficiaryId", beneficiaryId)

        // Parcelable is checked first, so a type implementing both goes in as Parcelable; an enum
        // reaches the Serializable branch, since every Java enum is Serializable.
        when {
            Parcelable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                putParcelable("paymentType", paymentType as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(PaymentType::class.java) -> {
                putSerializable("paymentType", paymentType as Serializable)
            }

            else -> {
                throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}

/*
 * Navigation directions to the beneficiary payment confirmation screen, carrying beneficiary and
 * quote ids, the quote source type and the payment type. Each read of arguments builds a fresh
 * bundle: the two ids go in as strings, and each typed value is stored as Parcelable or
 * Serializable according to a class check made at run time.
 */
package app.transfer

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavDirections

import tech.prirelix.global.R
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.payment.PaymentType

data class ToPayBeneficiaryConfirm(
    val beneficiaryId: String,
    val quoteId: String,
    val quoteSourceType: WelveTixSourceType,
    val paymentType: PaymentType
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPayBeneficiaryConfirm

    override val arguments: Bundle
        get() = Bundle().apply {
        putString("beneficiaryId", beneficiaryId)
        putString("quoteId", quoteId)

        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable; an enum, being Serializable, takes the second branch.
        when {
            Parcelable::class.java.isAssignableFrom(WelveTixSourceType::class.java) -> {
                putParcelable("quoteSourceType", quoteSourceType as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(WelveTixSourceType::class.java) -> {
                putSerializable("quoteSourceType", quoteSourceType as Serializable)
            }

            else -> {
                // Throwing here aborts building the bundle, so the payment type is never written.
                throw UnsupportedOperationException(WelveTixSourceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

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

/*
 * Holds the screen's three navigation arguments and rebuilds them from a Bundle. quoteId and
 * paymentType are required: a missing key or a stored null throws IllegalArgumentException.
 * beneficiaryId is optional and becomes null when the key is absent.
 */
package garteNor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.type.payment.PaymentType
import java.io.Serializable

data class GarteNorFragmentArgs(
    val quoteId: String,
    val beneficiaryId: String?,
    val paymentType: PaymentType
) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarteNorFragmentArgs {
            // The bundle's class loader is set first so that the Parcelable or Serializable
            // PaymentType value can be read back.
            bundle.classLoader = GarteNorFragmentArgs::class.java.classLoader
            val __quoteId: String = when {
                bundle.containsKey("quoteId") -> {
                    bundle.getString("quoteId")
                            ?: throw IllegalArgumentException("Argument \"quoteId\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException("Required argument \"quoteId\" is missing and does not have an android:defaultValue")
            }

            // A present key holding null also yields null, so absent and null are handled alike.
            val __beneficiaryId: String? = when {
                bundle.containsKey("beneficiaryId") -> {
                    bundle.getString("beneficiaryId")
                }
                else -> null
            }

            val __paymentType: PaymentType = when {
                bundle.containsKey("paymentType") -> {
                    // Checked at run time: if PaymentType is neither Parcelable nor Serializable,
                    // reading is refused with UnsupportedOperationException even though the key
                    // exists.
                    if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentType::class.java)
                    ) {
                        bundle.get("paymentType") as PaymentType?

                            ?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            PaymentType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }

            return GarteNorFragmentArgs(__quoteId, __beneficiaryId, __paymentType)
        }
    }
}

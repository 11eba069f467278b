/*
 * Typed navigation arguments of the confirmation screen, read from a Bundle by fromBundle through
 * ArgsParser. All four arguments are required and non-null: a missing key or a null value throws
 * IllegalArgumentException naming the argument. Keys are checked in the order beneficiaryId,
 * quoteId, quoteSourceType, paymentType, so the first failing one is reported.
 */
package app.bankTransfer.payConfirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.payment.PaymentType

data class PayBeneficiaryConfirmFragmentArgs(
    val beneficiaryId: String,
    val quoteId: String,
    val quoteSourceType: WelveTixSourceType,
    val paymentType: PaymentType
) : NavArgs {

    internal object ArgsParser {

        fun parse(bundle: Bundle): PayBeneficiaryConfirmFragmentArgs {
            // The bundle's class loader is set before any read, so custom Parcelable or
            // Serializable values in it can be restored with this class's loader.
            if (bundle.apply { classLoader = PayBeneficiaryConfirmFragmentArgs::class.java.classLoader }
                    .containsKey("beneficiaryId")
            ) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, and both cases throw here.
                val beneficiaryId = bundle.getString("beneficiaryId")
                    ?: throw IllegalArgumentException("Argument \"beneficiaryId\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("quoteId")) {
                    val quoteId = bundle.getString("quoteId")
                        ?: throw IllegalArgumentException("Argument \"quoteId\" is marked as non-null but was passed a null value.")
                    // Example: a bundle holding beneficiaryId and quoteId but no quoteSourceType
                    // passes the two string checks and throws here.
                    if (!bundle.containsKey("quoteSourceType")) throw IllegalArgumentException("Required argument \"quoteSourceType\" is missing and does not have an android:defaultValue")
                    // Enum types are Serializable on the JVM, so this check passes for enums and
                    // throws UnsupportedOperationException only for other types.
                    if (!Parcelable::class.java.isAssignableFrom(WelveTixSourceType::class.java) && !Serializable::class.java.isAssignableFrom(
                            WelveTixSourceType::class.java
                        )
                    ) throw UnsupportedOperationException(
                        WelveTixSourceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    // The cast is nullable, so a stored null reaches the null check below; a value
                    // of another type fails with ClassCastException instead.
                    val quoteSourceType = bundle.get("quoteSourceType") as WelveTixSourceType?
                        ?: throw IllegalArgumentException("Argument \"quoteSourceType\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("paymentType")) throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
                    if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) && !Serializable::class.java.isAssignableFrom(
                            PaymentType::class.java
                        )
                    ) throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    val paymentType = bundle.get("paymentType") as PaymentType?
                        ?: throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
                    return PayBeneficiaryConfirmFragmentArgs(
                        beneficiaryId,
                        quoteId,
                        quoteSourceType,
                        paymentType
                    )
                } else throw IllegalArgumentException("Required argument \"quoteId\" is missing and does not have an android:defaultValue")
            } else throw IllegalArgumentException("Required argument \"beneficiaryId\" is missing and does not have an android:defaultValue")
        }
    }

    companion object {

        /**
         * JvmStatic exposes fromBundle as a static method for Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ArgsParser.parse(bundle)
    }
}

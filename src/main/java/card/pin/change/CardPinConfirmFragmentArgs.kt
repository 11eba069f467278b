/*
 * Carries the three string arguments of the PIN confirmation screen and rebuilds them from a
 * navigation Bundle. fromBundle checks the keys "cardId", "pinCode" and "identificationId" in that
 * order and throws IllegalArgumentException at the first one that is absent or null, so a
 * successful call always yields three non-null values. The keys are the same ones
 * ToCardPinConfirmAction writes into its arguments Bundle.
 */
package card.pin.change

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardPinConfirmFragmentArgs(
    val cardId: String,
    val pinCode: String,
    val identificationId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardPinConfirmFragmentArgs {
            val __cardId: String
            // The class loader is set on the bundle once, as part of the first lookup; the later
            // lookups use the same bundle, so they don't set it again.
            if (bundle.apply { classLoader = CardPinConfirmFragmentArgs::class.java.classLoader }.containsKey("cardId")) {
                // A key that is present but holds null is rejected just like a missing key,
                // because every field is non-null.
                __cardId = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __pinCode: String
            if (bundle.containsKey("pinCode")) {
                __pinCode = bundle.getString("pinCode") ?: throw IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue")
            }
            val __identificationId: String
            if (bundle.containsKey("identificationId")) {
                __identificationId = bundle.getString("identificationId") ?: throw IllegalArgumentException("Argument \"identificationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"identificationId\" is missing and does not have an android:defaultValue")
            }
            return CardPinConfirmFragmentArgs(__cardId, __pinCode, __identificationId)
        }
    }
}

/*
 * Carries the card and identification ids of the PIN creation screen and rebuilds them from a
 * navigation Bundle. fromBundle reads "cardId" first and "identificationId" second. It throws
 * IllegalArgumentException at the first key that is missing or holds null, so the second key is
 * never checked when the first one fails.
 */
package card.pin.change

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardPinCreateFragmentArgs(
    val cardId: String,
    val identificationId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardPinCreateFragmentArgs {
            val __cardId: String
            // The class loader is set once, during the first containsKey call, and the later
            // lookup reuses that bundle.
            if (bundle.apply { classLoader = CardPinCreateFragmentArgs::class.java.classLoader }.containsKey("cardId")) {
                __cardId = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __identificationId: String
            if (bundle.containsKey("identificationId")) {
                // A present key with a null value still throws, because the field is non-null.
                __identificationId = bundle.getString("identificationId") ?: throw IllegalArgumentException("Argument \"identificationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"identificationId\" is missing and does not have an android:defaultValue")
            }
            return CardPinCreateFragmentArgs(__cardId, __identificationId)
        }
    }
}

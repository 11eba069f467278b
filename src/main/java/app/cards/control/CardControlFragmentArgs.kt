/*
 * Builds the card control screen's navigation arguments from a Bundle and fails if the cardId
 * string is absent or null.
 */
package app.cards.control

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardControlFragmentArgs (
    val cardId: String
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardControlFragmentArgs {
            // Set before any value is read, so the Bundle uses this class's loader.
            bundle.classLoader = CardControlFragmentArgs::class.java.classLoader
            val cardId : String?
            if (bundle.containsKey("cardId")) {
                cardId = bundle.getString("cardId")
                if (cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }

            return CardControlFragmentArgs(cardId)
        }
    }

}

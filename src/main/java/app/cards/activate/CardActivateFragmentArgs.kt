/*
 * Turns a navigation Bundle into CardActivateFragmentArgs: fromBundle hands off to the nested
 * parser, which requires a non-null String under the key "cardId".
 */
package app.cards.activate

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardActivateFragmentArgs(
    val cardId: String,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardActivateFragmentArgs {
            return CardActivateFragmentArgsParser.parse(bundle)
        }
    }

    object CardActivateFragmentArgsParser {
        fun parse(bundle: Bundle): CardActivateFragmentArgs {
            val cardId: String
            // Checks that the bundle carries the "cardId" argument
            if (bundle.apply { classLoader = CardActivateFragmentArgs::class.java.classLoader }.containsKey("cardId")) {
                // A key that is present but holds null gets its own exception message, distinct
                // from the missing-key case, and both throw IllegalArgumentException.
                cardId = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return CardActivateFragmentArgs(
                cardId = cardId,
            )
        }
    }
}

/*
 * Rebuilds CardActivationSuccessFragmentArgs from a navigation Bundle, reading the same "cardId"
 * key that ToSuccessDirections writes; fromBundle only forwards to the nested parser.
 */
package app.cards.activate

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardActivationSuccessFragmentArgs(
    val cardId: String,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardActivationSuccessFragmentArgs {
            return CardActivationSuccessFragmentArgsParser.parse(bundle)
        }
    }

    object CardActivationSuccessFragmentArgsParser {
        fun parse(bundle: Bundle): CardActivationSuccessFragmentArgs {
            val cardId: String
            // Checks that the bundle carries the "cardId" argument
            if (bundle.apply { classLoader = CardActivationSuccessFragmentArgs::class.java.classLoader }.containsKey("cardId")
            ) {
                // A cardId that is present but null is rejected, just like a missing one, and each
                // case has its own message.
                cardId = bundle.getString("cardId")
                    ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                // cardId has no default value, so parsing cannot fall back to anything and fails
                // instead.
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return CardActivationSuccessFragmentArgs(
                cardId = cardId,
            )
        }
    }
}

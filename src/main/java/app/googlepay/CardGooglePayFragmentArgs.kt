/*
 * Carries the card and account ids that the Google Pay card screen receives through navigation,
 * and rebuilds them from a Bundle, failing on any missing or null value.
 */
package app.googlepay

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardGooglePayFragmentArgs(
    val cardId: String,
    val accountId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CardGooglePayFragmentArgs {
            // The bundle is pointed at this class's loader before any value is read from it.
            bundle.setClassLoader(CardGooglePayFragmentArgs::class.java.classLoader)
            val __cardId: String?
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getString("cardId")
                // A key that is present but holds null is rejected apart from an absent key, so
                // each case throws IllegalArgumentException with its own message.
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __accountId: String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys held non-null strings; cardId is checked first, so its
            // error wins when both are bad.
            return CardGooglePayFragmentArgs(__cardId, __accountId)
        }
    }
}

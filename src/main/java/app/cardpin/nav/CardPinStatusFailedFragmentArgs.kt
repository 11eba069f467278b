/*
 * Carries one required errorMessage string into a navigation destination and rebuilds it from a
 * Bundle. fromBundle hands off to the nested parser, which rejects a missing or a null value with
 * IllegalArgumentException before building the args. Equality, hashing and toString depend on
 * errorMessage alone.
 */
package app.cardpin.nav

import android.os.Bundle
import androidx.navigation.NavArgs

class CardPinStatusFailedFragmentArgs(val errorMessage: String) : NavArgs {

    object CardPinStatusFailedArgsParser {
        fun parse(bundle: Bundle): CardPinStatusFailedFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so any
            // parceled values unmarshal with the app's classes.
            bundle.classLoader = CardPinStatusFailedFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("errorMessage")) {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val errorMessage = bundle.getString("errorMessage")
            if (errorMessage == null) {
                throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            }
            return CardPinStatusFailedFragmentArgs(errorMessage)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPinStatusFailedFragmentArgs) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override fun toString(): String {
        return "CardPinStatusFailedFragmentArgs(errorMessage=$errorMessage)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardPinStatusFailedFragmentArgs {
            return CardPinStatusFailedArgsParser.parse(bundle)
        }
    }

}

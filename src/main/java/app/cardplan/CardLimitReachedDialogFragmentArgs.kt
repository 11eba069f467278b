/*
 * Holds the optional text navigation argument for the card limit dialog and rebuilds it from a
 * Bundle; two instances are equal when their text is equal.
 */
package app.cardplan

import android.os.Bundle
import androidx.navigation.NavArgs

class CardLimitReachedDialogFragmentArgs(val text: String? = null) : NavArgs {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CardLimitReachedDialogFragmentArgs) return false
        if (text != o.text) return false
        return true
    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null String? returns 0, so all instances without text hash to 0
        // and are equal to each other.
        var result = text.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardLimitReachedDialogFragmentArgs(text=$text)"
    }

    object Factory {
        fun fromBundle23(bundle: Bundle): CardLimitReachedDialogFragmentArgs {
            // The bundle is read only when it holds the "text" key; otherwise text is null,
            // so this argument never makes parsing fail.
            val __text:String? = if (bundle.apply { classLoader = CardLimitReachedDialogFragmentArgs::class.java.classLoader }.containsKey("text")) {
                bundle.getString("text")
            } else {
                null
            }
            return CardLimitReachedDialogFragmentArgs(__text)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardLimitReachedDialogFragmentArgs {
            return Factory.fromBundle23(bundle)
        }
    }
}

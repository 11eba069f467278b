/*
 * Turns the cancel-card dialog's navigation Bundle into a typed value: fromBundle delegates to
 * Parser.parse, which demands a non-null "cardId" string.
 */
package app.cards.cancel

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelCardConfirmationDialogArgs(
    val cardId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelCardConfirmationDialogArgs {
            return Parser.parse(bundle)
        }
    }

    object Parser {
        fun parse(bundle: Bundle): CancelCardConfirmationDialogArgs {
            // The class loader is set before anything is read, so values stored in the bundle are
            // unparcelled with this app's classes.
            bundle.setClassLoader(CancelCardConfirmationDialogArgs::class.java.classLoader)
            // A missing key and a key holding null each fail with their own
            // IllegalArgumentException.
            if (!bundle.containsKey("cardId")) {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val cardId = bundle.getString("cardId")
                ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            return CancelCardConfirmationDialogArgs(cardId)
        }
    }
}

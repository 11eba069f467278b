/*
 * Holds the error dialog's navigation argument, a string resource id read from a Bundle.
 */
package app.location2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ErrorDialogArgs(val errorMessageResId: Int) : NavArgs {

    override fun toString(): String = "TormeRoErrorDialogArgs(errorMessageResId=$errorMessageResId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorDialogArgs {
            bundle.classLoader = ErrorDialogArgs::class.java.classLoader
            // The key is checked first because getInt would silently return 0 for a missing key.
            if (!bundle.containsKey("errorMessageResId")) {
                throw IllegalArgumentException("Required argument \"errorMessageResId\" is missing and does not have an android:defaultValue")
            } else {
                val errorMessageResId =
                    bundle.getInt("errorMessageResId")
                return ErrorDialogArgs(
                    errorMessageResId
                )
            }
        }
    }
}

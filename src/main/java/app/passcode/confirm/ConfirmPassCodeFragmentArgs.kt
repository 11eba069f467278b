/*
 * Holds the token and passcode handed to the confirm-passcode screen and rebuilds them from a
 * Bundle. fromBundle first sets the bundle's class loader, then checks token before passCode. It
 * throws IllegalArgumentException when a key is absent or its value is null, so any instance it
 * returns has both strings non-null.
 */
package app.passcode.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPassCodeFragmentArgs(
    val token:String,
    val passCode:String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPassCodeFragmentArgs {
            // проверка наличия аргумента "token" в бандле
            if (!bundle.apply { classLoader = ConfirmPassCodeFragmentArgs::class.java.classLoader }.containsKey("token")) {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val token: String?
            token = bundle.getString("token")
            if (token == null) {
                throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            }
            // Checked only after token passes, so a bundle lacking both keys reports the missing
            // token.
            if (!bundle.containsKey("passCode")) {
                throw IllegalArgumentException("Required argument \"passCode\" is missing and does not have an android:defaultValue")
            }
            val passCode: String?
            passCode = bundle.getString("passCode")
            if (passCode == null) {
                throw IllegalArgumentException("Argument \"passCode\" is marked as non-null but was passed a null value.")
            }

            return ConfirmPassCodeFragmentArgs(
                token,
                passCode
            )
        }
    }
}

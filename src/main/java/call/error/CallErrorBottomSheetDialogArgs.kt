/*
 * Rebuilds the dialog's single Int argument, errorId, from a navigation Bundle. fromBundle
 * forwards to Factory.create, which throws IllegalArgumentException when the key is absent.
 */
package call.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class CallErrorBottomSheetDialogArgs(
    val errorId: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CallErrorBottomSheetDialogArgs =
            Factory.create(bundle)
    }

    object Factory {

        @JvmStatic
        fun create(bundle: Bundle): CallErrorBottomSheetDialogArgs {

            bundle.setClassLoader(CallErrorBottomSheetDialogArgs::class.java.classLoader)

            // The key is checked first because getInt returns 0 for a missing key, which would
            // look like a real id.
            if (bundle.containsKey("errorId")) {
                val errorId = bundle.getInt("errorId")
                return CallErrorBottomSheetDialogArgs(errorId)
            } else {
                throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

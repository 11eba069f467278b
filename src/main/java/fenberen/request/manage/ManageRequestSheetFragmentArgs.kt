/*
 * Rebuilds the sheet's navigation arguments from a Bundle. A requestId string is required, and a
 * missing or null value throws IllegalArgumentException.
 */
package fenberen.request.manage

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageRequestSheetFragmentArgs(
    val requestId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageRequestSheetFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this module's classes.
            bundle.classLoader = ManageRequestSheetFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected separately, each with its own
            // message.
            if (!bundle.containsKey("requestId")) {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return ManageRequestSheetFragmentArgs(
                requestId = bundle.getString("requestId") ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value."))
        }
    }
}

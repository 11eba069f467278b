/*
 * Rebuilds the ZalleLixFragment arguments from a Bundle. The "notificationId" string is required
 * and must not be null.
 */
package app.zallelix

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalleLixFragmentArgs(    val notificationId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalleLixFragmentArgs {
            bundle.classLoader = ZalleLixFragmentArgs::class.java.classLoader
            val __notificationId : String?
            if (bundle.containsKey("notificationId")) {
                __notificationId = bundle.getString("notificationId")
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            return ZalleLixFragmentArgs(__notificationId)
        }
    }
}

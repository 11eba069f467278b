/*
 * Reads the icon and title resource ids back out of a navigation Bundle, using the same keys that
 * ToComingSoon writes them under.
 */
package app.lansadex

import android.os.Bundle
import androidx.navigation.NavArgs

data class ComingSoonDialogArgs(
    val icon: Int = 0,
    val title: Int = 0
) : NavArgs {

    companion object {

        @JvmStatic fun fromBundle(bundle: Bundle): ComingSoonDialogArgs {
            bundle.classLoader = ComingSoonDialogArgs::class.java.classLoader
            val __icon : Int
            // A missing key gives 0 instead of an error, which matches the constructor defaults.
            if (bundle.containsKey("icon")) {
                __icon = bundle.getInt("icon")
            } else {
                __icon = 0
            }
            val __title : Int
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                __title = 0
            }
            return ComingSoonDialogArgs(__icon, __title)
        }
    }
}

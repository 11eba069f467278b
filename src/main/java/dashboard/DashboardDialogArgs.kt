/*
 * Holds an optional drawable and string resource for a dashboard dialog, and can rebuild them from
 * a navigation argument bundle.
 */
package dashboard

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class DashboardDialogArgs(
    @DrawableRes
    val icon: Int = 0,
    @StringRes
    val title: Int = 0
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DashboardDialogArgs {
      bundle.classLoader = DashboardDialogArgs::class.java.classLoader
      // Each key is read only when it is present, so a missing icon or title becomes 0, the same
      // as the constructor defaults.
      return DashboardDialogArgs(
          if (bundle.containsKey("icon")) {
            bundle.getInt("icon")
          } else {
            0
          }, if (bundle.containsKey("title")) {
        bundle.getInt("title")
      } else {
        0
      })
    }
  }
}

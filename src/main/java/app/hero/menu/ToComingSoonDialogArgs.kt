/*
 * Navigation directions for the toComingSoonDialog action, carrying drawable and string resource
 * ids that both default to 0.
 */
package app.hero.menu

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToComingSoonDialogArgs(
  @DrawableRes val icon: Int = 0,
  @StringRes val title: Int = 0
) : NavDirections {
  /**
   * Builds a new Bundle on each read, keyed icon and title.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("icon", this.icon)
    result.putInt("title", this.title)
    return result
  }

  override val actionId: Int get() = R.id.toComingSoonDialog

  override fun toString(): String = "ToComingSoonDialog(icon=$icon, title=$title)"
}

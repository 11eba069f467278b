package app.hero.menu

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/**
 * Both ids default to 0, which is still written into the bundle under the keys icon and title.
 */
data class ToComingSoonDialogArgs(
  @DrawableRes val icon: Int = 0,
  @StringRes val title: Int = 0
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("icon", this.icon)
    result.putInt("title", this.title)
    return result
  }

  override fun getActionId(): Int = R.id.toComingSoonDialog

  override fun toString(): String = "ToComingSoonDialog(icon=$icon, title=$title)"
}

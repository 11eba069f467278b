/*
 * Builds the navigation action to the coming-soon destination, packing icon and title as ints
 * under the keys that ComingSoonDialogArgs.fromBundle reads back.
 */
package app.lansadex

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToComingSoon(
    val icon: Int = 0,
    val title: Int = 0
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("icon", this.icon)
        result.putInt("title", this.title)
        return result
    }

    override val actionId: Int get() {
        return R.id.toComingSoon
    }
}

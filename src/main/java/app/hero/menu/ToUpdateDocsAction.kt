/*
 * Navigation directions to the update-docs screen. They pass the notification id as a String under
 * the key notificationId, in a new Bundle on each read.
 */
package app.hero.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToUpdateDocsAction(val notificationId : String) : NavDirections {
    override val actionId: Int = R.id.toUpdateDocs
    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("notificationId", this.notificationId)
            return args
        }

    override fun toString(): String = "ToUpdateDocs(notificationId=$notificationId)"
}

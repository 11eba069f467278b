package viewmodel2

import android.view.View
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

/** A view click of a screen, chosen by kind. */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The toolbar's back arrow of the notifications list.
            12 -> (target as NotificationsListFragment).goBack()
        }
    }
}

package viewmodel2

import android.view.View
import app.ui.listeners.PhotoDocumentPreviewFragment
import app.ui.listeners.PhotoDocumentViewModel
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

/** A view click of a screen, chosen by kind. */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The document photo preview's accept button.
            2 -> ((target as PhotoDocumentPreviewFragment<*>).getViewModel() as PhotoDocumentViewModel).onPhotoAccepted()
            // The toolbar's back arrow of the notifications list.
            12 -> (target as NotificationsListFragment).goBack()
        }
    }
}

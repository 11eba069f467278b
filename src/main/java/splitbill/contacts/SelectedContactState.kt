/*
 * Holds the values the selected-contact row layout binds to. SelectedContactAdapter overwrites
 * selectedContact, avatarUri and displayName on each bind, while context, onClick and placeholder
 * stay fixed per instance.
 */
package splitbill.contacts

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import app.fenberen.contacts.ContactListItem
import tech.prirelix.global.R

class SelectedContactState(val context: Context,
        val onClick: (ContactListItem) -> Unit) {
    var selectedContact: ContactListItem? = null

    /**
     * Loaded once when the state is constructed.
     */
    @Suppress("UNUSED") // bound in Layout
    val placeholder: Drawable? = ContextCompat.getDrawable(context, R.drawable.placeholder_user_avatar_small_on_sf)

    @Suppress("UNUSED") // bound in Layout
    var avatarUri: Uri? = null

    @Suppress("UNUSED") // bound in Layout
    var displayName: String? = null
}

package splitbill.contacts

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import app.fenberen.contacts.ContactListItem
import tech.prirelix.global.R

/**
 * Per-holder state read by the item layout. It is mutable because the adapter refills it on every
 * bind.
 */
class ContactItemState(val context: Context,
        val onClick: (ContactListItem) -> Unit) {
    var selectedContact: ContactListItem? = null

    @Suppress("UNUSED") // bound in Layout
    var avatarUri: Uri? = null
    
    @Suppress("UNUSED") // bound in Layout
    var avatarDrawable: Drawable? = null
    
    @Suppress("UNUSED") // bound in Layout
    val placeholder: Drawable? = ContextCompat.getDrawable(context, R.drawable.placeholder_user_avatar_small_on_sf)

    @Suppress("UNUSED") // bound in Layout
    var name: String? = null

    @Suppress("UNUSED") // bound in Layout
    var subtitle: String? = null

    /**
     * Starts fully opaque; the adapter dims only selectable, unselected items.
     */
    @Suppress("UNUSED") // bound in Layout
    var alpha: Float = 1.0f
}

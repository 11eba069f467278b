/*
 * Mutable state read by a contact row's layout: name, photo, primary flag and tap handlers, all
 * overwritten on each bind. The placeholder avatar is loaded once per instance.
 */
package payment.contacts.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import tech.prirelix.global.R

class PaymentContactViewState(context: Context) {
	var name: String? = null
	var photoUri: Uri? = null
	var isPrimary: Boolean = false
	
	var onEditClick: (() -> Unit)? = null
	var onDeleteClick: (() -> Unit)? = null
	var onSelectClick: (() -> Unit)? = null
	
	val avatar: Drawable? = ContextCompat.getDrawable(context, R.drawable.keep_placeholder_user_avatar_rounded_sf)
}

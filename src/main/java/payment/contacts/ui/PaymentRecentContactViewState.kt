/*
 * Photo and name shown by a recent-contact row, rewritten on each bind, plus a placeholder avatar
 * drawable loaded once when the state is created.
 */
package payment.contacts.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import tech.prirelix.global.R

class PaymentRecentContactViewState(context: Context) {
	var name: String? = null
	var photoUri: Uri? = null
	
	val avatar: Drawable? = ContextCompat.getDrawable(context, R.drawable.keep_placeholder_user_avatar_rounded_sf)
}

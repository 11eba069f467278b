package app.applicant

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * One row of the identity-check support sheet: a web address (type 1) or an e-mail address
 * (type 2) the user can contact, with its texts and icon. A clickAction replaces the built-in
 * opening of the address; an item with a skip reason is not shown.
 */
class SupportItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @JvmField val type: Int,
    @JvmField val value: String,
    val icon: Drawable? = null,
    val iconName: String? = null,
    @JvmField val clickAction: ((SupportItem) -> Unit)? = null,
    private val reasonToSkip: String? = null
) {
    fun skipReason(): String? = reasonToSkip

    override fun toString(): String = "SupportItem(type=$type, value=$value)"
}

/*
 * Wraps either the current user or a registered contact as a row of the contacts lists, with
 * mutable selection, selectability and highlight flags beside the wrapped value. Equality and hash
 * come only from the wrapped contact or user, so a fresh wrapper matches an already selected one
 * in list lookups. The companion's click handler flips a row's selection and mirrors it on the
 * view. Its diff callback decides which rows a list adapter rebinds.
 */
package app.fenberen.contacts

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import beneficiary.Contact
import user.Customer

sealed class ContactListItem(
    var isSelected: Boolean = false,
    var isSelectable: Boolean = false
) {
    var isHighlighted: Boolean = false
    data class RegisteredContactItem(val contact: Contact) : ContactListItem(isSelected = false, isSelectable = false) {
        override fun toString(): String = "WittyContact(contact=$contact)"
    }

    data class CurrentUserItem(val user: Customer) : ContactListItem(isSelected = false, isSelectable = false) {
        override fun toString(): String = "CurrentUser(user=$user)"
    }

    /**
     * The flags are ignored here: two items are equal only when both are the same subtype and wrap
     * equal values, so the user row never equals a contact row.
     */
    override fun equals(other: Any?): Boolean {
        return ((other is RegisteredContactItem && this is RegisteredContactItem) && other.contact == this.contact) ||
                ((other is CurrentUserItem && this is CurrentUserItem) && other.user == this.user)
    }

    override fun hashCode(): Int {
        return when (this) {
            is RegisteredContactItem -> contact.hashCode()
            is CurrentUserItem -> user.hashCode()
        }
    }

    companion object {
        /** A tap on a row (cybelor.DispatchingClickListener code 14) flips its selection mark. */
        @JvmStatic
        fun onItemClick(item: ContactListItem, view: View) {
            item.isSelected = !item.isSelected
            view.isSelected = item.isSelected
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactListItem>() {
            override fun areItemsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean {
                return oldItem.javaClass.name == newItem.javaClass.name
            }

            override fun areContentsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean {
                // A highlighted item is always rebound
                return !newItem.isHighlighted.also { isHighlighted ->
                    if (isHighlighted) newItem.isHighlighted = true
                } && oldItem == newItem && oldItem.isSelected == newItem.isSelected
            }
        }
    }
}

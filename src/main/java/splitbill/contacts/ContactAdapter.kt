/*
 * Lists contacts in a RecyclerView, diffed with ContactListItem.DIFF_CALLBACK. Each view holder
 * owns one ContactItemState, which onBindViewHolder refills from the item and then hands to the
 * data-bound layout. Registered contacts show their image, user name and comma-joined phone
 * numbers. The current user shows their image, a "me" label and an empty subtitle.
 */
package splitbill.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding7.FenbeRenWittyContactItemBinding
import app.fenberen.contacts.ContactListItem
import tech.prirelix.global.R

class ContactAdapter(private val onClick: (ContactListItem) -> Unit) :
        ListAdapter<ContactListItem, ContactAdapter.ContactViewHolder>(ContactListItem.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ContactViewHolder,
            position: Int) {
        val contactItem = getItem(position)
        holder.state.run {
            // The state object is reused across binds of this holder, so each field set here
            // overwrites the previous row's value.
            selectedContact = contactItem

            // Item kinds other than these two keep the avatarUri, name and subtitle left by this
            // holder's previous bind.
            when (contactItem) {
                is ContactListItem.RegisteredContactItem -> contactItem.contact.let {
                    avatarUri = it.imageUri
                    name = it.userName
                    subtitle = it.phoneNumbers.joinToString()
                }
                is ContactListItem.CurrentUserItem -> {
                    avatarUri = contactItem.user.userImage
                    name = context.getString(R.string.fenbeRen_label_me)
                    subtitle = ""
                }
                else -> {}
            }

            // Selected gives 1.0, not selectable gives 1.0, and selectable but unselected gives
            // 0.5, so only pickable, unpicked rows are dimmed.
            alpha = when {
                contactItem.isSelected -> 1.0f
                contactItem.isSelectable.not() -> 1.0f
                else -> 0.5f
            }

            // Selected rows show the checked checkbox, and all others show the add icon.
            avatarDrawable = ContextCompat.getDrawable(context, when (contactItem.isSelected) {
                true -> R.drawable.ic_checkbox_checked
                false -> R.drawable.split_the_bill_ic_contact_add_on_b
            })
        }

        holder.binding.run {
            viewModel = holder.state
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): ContactViewHolder =
            ContactViewHolder(
                    FenbeRenWittyContactItemBinding.inflate(LayoutInflater.from(parent.context),
                            parent,
                            false),
                    onClick)

    class ContactViewHolder(val binding: FenbeRenWittyContactItemBinding, onClick: (ContactListItem) -> Unit) :
            RecyclerView.ViewHolder(binding.root) {
        // Created once per holder, carrying onClick, and refilled on every bind.
        val state: ContactItemState = ContactItemState(binding.root.context, onClick)
    }
}

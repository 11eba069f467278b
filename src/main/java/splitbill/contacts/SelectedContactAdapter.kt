/*
 * Shows the selected contacts, with each row bound through ImagePairBaseBinding. Each holder keeps
 * one SelectedContactState, which onBindViewHolder fills with the item, its avatar URI and a
 * display name before binding. Registered contacts use their user name, and the current user gets
 * the "me" label.
 */
package splitbill.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding7.ImagePairBaseBinding
import app.fenberen.contacts.ContactListItem
import tech.prirelix.global.R

class SelectedContactAdapter(private val onClick: (ContactListItem) -> Unit) :
        ListAdapter<ContactListItem, SelectedContactAdapter.SelectedContactViewHolder>(ContactListItem.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SelectedContactViewHolder, position: Int) {
        val selectedContact = getItem(position)
        holder.state.run {
            // `this.` is needed because the local val shadows the state's property of the same
            // name.
            this.selectedContact = selectedContact
            // Other item kinds keep the avatar and name from this holder's previous bind, since
            // the state object is reused.
            when (selectedContact) {
                is ContactListItem.RegisteredContactItem -> selectedContact.contact.let {
                    avatarUri = it.imageUri
                    displayName = it.userName
                }
                is ContactListItem.CurrentUserItem -> {
                    avatarUri = selectedContact.user.userImage
                    displayName = context.getString(R.string.fenbeRen_label_me)
                }
                else -> {}
            }
        }

        holder.binding.run {
            setViewModel(holder.state)
            // Applies the bound values immediately instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
            viewType: Int): SelectedContactViewHolder =
            SelectedContactViewHolder(
                    ImagePairBaseBinding.inflate(LayoutInflater.from(parent.context),
                            parent,
                            false),
                    onClick)

    class SelectedContactViewHolder(val binding: ImagePairBaseBinding,
            onClick: (ContactListItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        // Built once per holder from the row's context and reused for every item bound to it.
        val state: SelectedContactState = SelectedContactState(binding.root.context, onClick)
    }
}

/*
 * Binds invited-person rows: inside holder.bind, the holder's InvitedItem is given to the layout
 * binding's item variable.
 */
package app.share.invite

import adapter.delegate.BindingViewHolder
import sharebinding.ShareItemInvitesBinding

internal object ItemAdapterSetup : (BindingViewHolder<InviteListItem.InvitedItem, ShareItemInvitesBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<InviteListItem.InvitedItem, ShareItemInvitesBinding>) {
        holder.bind{ holder.binding.item = holder.item }
    }
}

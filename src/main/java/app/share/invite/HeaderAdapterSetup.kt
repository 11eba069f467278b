/*
 * Binds date-header rows: inside holder.bind, the holder's current DateHeader is handed to the
 * layout binding's item variable.
 */
package app.share.invite

import adapter.delegate.BindingViewHolder
import sharebinding.ShareItemInvitesHeaderBinding

internal object HeaderAdapterSetup :
    (BindingViewHolder<InviteListItem.DateHeader, ShareItemInvitesHeaderBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<InviteListItem.DateHeader, ShareItemInvitesHeaderBinding>) {
        holder.bind{ holder.binding.item = holder.item}
    }
}

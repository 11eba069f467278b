/*
 * Hands a new invite list to ShareListAdapter by replacing its items.
 */
package app.share.invite

class SetItemsReference(private val receiver: ShareListAdapter) : (List<InviteListItem>) -> Unit {
    override fun invoke(newItems: List<InviteListItem>) {
        receiver.items = newItems
    }

}

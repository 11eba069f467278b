/*
 * Matches invited-person entries; the list and position arguments are ignored.
 */
package app.share.invite

object InvitedItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is InviteListItem.InvitedItem
}

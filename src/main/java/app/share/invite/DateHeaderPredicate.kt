/*
 * Matches date-header entries; the list and position arguments are ignored.
 */
package app.share.invite

object DateHeaderPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is InviteListItem.DateHeader
}

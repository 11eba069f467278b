/*
 * Picks the create-new delegate for any CreateNewItem, whatever the list or position.
 */
package home.account2

internal object CreateNewItemPredicate : Function3<Any, List<Any>, Int, Boolean> {

    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is AccountListItem.CreateNewItem
}

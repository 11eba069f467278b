/*
 * Accepts any value that implements Item, ignoring the list and position.
 */
package app.ui.items

object IsDisplayableItem : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean = item is Item
}

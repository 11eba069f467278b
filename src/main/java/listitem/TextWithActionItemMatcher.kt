/*
 * Gives a list item to the action-row delegate only when it is a TextWithActionItem.
 */
package listitem

object TextWithActionItemMatcher : Function3<Any?,List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is TextWithActionItem
    }
}

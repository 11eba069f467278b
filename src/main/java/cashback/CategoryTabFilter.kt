/*
 * Delegate filter that accepts any CategoryTab, whatever the list or position.
 */
package cashback

object CategoryTabFilter : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is CategoryTab
    }
}

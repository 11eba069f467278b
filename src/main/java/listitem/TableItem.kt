/*
 * A title and value row; two rows are the same only when both strings match.
 */
package listitem

import app.ui.items.Item

data class TableItem(val title: String, val value: String) : Item {
    override fun isSameItem(item: Item) : Boolean {
    return item is TableItem &&
        item.title == title &&
        item.value == value
}
}

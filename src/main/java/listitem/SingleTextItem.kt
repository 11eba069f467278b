/*
 * One text row; two rows are the same when their text matches.
 */
package listitem

import app.ui.items.Item

data class SingleTextItem(val value : String) : Item {
    override fun isSameItem(item: Item) : Boolean {
        return item is SingleTextItem &&
            item.value == value
    }
}

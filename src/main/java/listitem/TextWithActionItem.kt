/*
 * Any two of these rows count as the same item, whatever resource ids they hold.
 */
package listitem

import app.ui.items.Item

data class TextWithActionItem(val titleResId: Int = 0, val actionTextResId : Int = 0) : Item {
    override fun isSameItem(item: Item) = item is TextWithActionItem

}

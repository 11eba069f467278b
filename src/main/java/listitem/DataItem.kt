/*
 * Holds optional display fields for one list row. isSameItem compares title, subtitle, value and
 * any, and ignores both image fields.
 */
package listitem

import app.ui.items.Item

data class DataItem(
    val title: String? = null,
    val subtitle : String? = null,
    val value: String? = null,
    val image : String? = null,
    val imagePlaceholder : String? = null,
    val any: Any? = null
) : Item {
    override fun isSameItem(item: Item) = item is DataItem && item.title == title &&
        item.value == value && item.any == any && item.subtitle == subtitle
}

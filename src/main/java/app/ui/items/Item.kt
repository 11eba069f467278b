/*
 * Contract for list entries; isSameItem decides row identity when the adapter diffs lists.
 */
package app.ui.items

interface Item {
    fun isSameItem(otherItem: Item): Boolean
}

/*
 * Callback taking a clicked Item. ItemListAdapter hands one, possibly null, to its delegate
 * binders.
 */
package app.ui.items

interface ItemClickListener {
    fun onItemClicked(item: Item)
}

/*
 * A function object that replaces the adapter's items with the given category tabs.
 */
package app.cashback.offers

import cashback.CategoryTab
import cashback.CategoryTabAdapter

class SetCategoryItemsReference(
    private val receiver: CategoryTabAdapter
) : (List<CategoryTab>) -> Unit by ({
    receiver.items = it
})

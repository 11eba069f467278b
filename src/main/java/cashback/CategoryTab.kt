/*
 * Pairs a category with whether its tab is drawn selected; unselected by default.
 */
package cashback

import cashback.model.Category

data class CategoryTab(
    val category: Category,
    val isSelected: Boolean = false
)

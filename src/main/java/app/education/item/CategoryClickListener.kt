package app.education.item

import app.education.Category

/**
 * Receives a tap on a category chip, with the chip's position in its list.
 */
interface CategoryClickListener {
    fun onCategoryClick(category: Category, position: Int)
}

package app.education.subject

import app.education.Category

/**
 * Holder for category filtering
 */
class CategoryFilter {
    /**
     * Plain mutable holder, and nothing here keeps categoryId and selectedCategory in step.
     */
    var categoryId: Int? = null
    var selectedCategory: Category? = null
}

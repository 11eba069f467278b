/*
 * Pairs a category name with a type from Subject's enum.
 */
package app.education

data class Category(
    val name: String,
    val type: Subject.CategoryType
)

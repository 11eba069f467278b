/*
 * Base type pairing a category name with a required flag that each subclass fixes.
 */
package data.preference

open class DataCategory(
    val name: String,
    val required: Boolean,
)

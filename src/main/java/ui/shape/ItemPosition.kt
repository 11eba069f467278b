/*
 * Where an item sits in a group, which selects its corner shape.
 */
package ui.shape

enum class ItemPosition {
    FIRST,
    LAST,
    ONLY,
    MIDDLE
}

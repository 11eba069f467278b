/*
 * A closed set of two singleton shape variants, compared by identity.
 */
package ui.shape

sealed class ShapeVariant {
    object TopLevelVariant : ShapeVariant()
    object PositionVariant : ShapeVariant()
}

/*
 * Exposes the current SelectionRegistry through a composition local that defaults to null.
 */
package app.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val selectionState: ProvidableCompositionLocal<SelectionRegistry?> = compositionLocalOf { null }

/**
 * A null registry, or an id absent from its selection map, means not selected.
 */
fun isSelected(registry: SelectionRegistry?, selectionReferenced: Long): Boolean {
    return registry?.getSelectionMap()?.containsKey(selectionReferenced) ?: false
}

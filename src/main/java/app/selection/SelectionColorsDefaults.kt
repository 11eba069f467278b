/*
 * Supplies fallback selection colors, where the background reuses the handle color at 40% alpha.
 * The composition local yields these colors whenever no provider overrides it.
 */
package app.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object SelectionColorsDefaults {
    val defaultColors = SelectionColors(
        selectionHandleColor = Color(0xFF4286F4),
        selectionBackgroundColor = Color(0xFF4286F4).copy(alpha = 0.4f)
    )
    val defaultColorsState: ProvidableCompositionLocal<SelectionColors> = compositionLocalOf { defaultColors }
}

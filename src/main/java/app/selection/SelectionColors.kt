/*
 * Pairs the selection handle color with the selection background color.
 */
package app.selection

import androidx.compose.ui.graphics.Color

data class SelectionColors(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color
)

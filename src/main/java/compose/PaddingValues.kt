package compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Left and right take a layout direction because start and end swap under RTL, while top and
 * bottom never depend on it.
 */
interface PaddingValues {

    /**
     * Resolves and returns the padding on the left side for the given [layoutDirection].
     */
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp

    /**
     * The padding on the top side.
     */
    fun calculateTopPadding(): Dp

    /**
     * Resolves and returns the padding on the right side for the given [layoutDirection].
     */
    fun calculateRightPadding(layoutDirection: LayoutDirection): Dp

    /**
     * The padding on the bottom side.
     */
    fun calculateBottomPadding(): Dp
}

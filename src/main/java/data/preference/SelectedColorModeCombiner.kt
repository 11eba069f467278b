/*
 * Merges a stored mode integer and a follow-system flag into a ColorModeState, passing both
 * through unchanged and reading no storage itself.
 */
package data.preference

import app.theme.ColorModeState

class SelectedColorModeCombiner : suspend (Int, Boolean) -> ColorModeState {

    /**
     * colorModeIndex is the stored AppCompatDelegate night mode.
     */
    override suspend fun invoke(
        colorModeIndex: Int,
        followSystem: Boolean,
    ): ColorModeState = ColorModeState(
        mode = colorModeIndex,
        isSystem = followSystem,
    )
}

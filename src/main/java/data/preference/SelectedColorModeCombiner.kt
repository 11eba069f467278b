package data.preference

import tech.prirelix.global.model.ColorMode
import tech.prirelix.global.model.ColorModeSelection

class SelectedColorModeCombiner : suspend (Int, Boolean) -> ColorModeSelection {

    /**
     * colorModeIndex must be a valid ColorMode ordinal, or values() indexing throws.
     */
    override suspend fun invoke(
        colorModeIndex: Int,
        followSystem: Boolean,
    ): ColorModeSelection = ColorModeSelection(
        theme = ColorMode.values()[colorModeIndex],
        followSystem = followSystem,
    )
}

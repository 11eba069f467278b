package app.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Turns the stored colour mode into the night mode that AppCompatDelegate applies app-wide.
 */
object NightModeMapper {

    /**
     * Following the system wins over the stored mode; the stored mode is already an
     * AppCompatDelegate night mode (1 light, 2 dark).
     */
    fun toNightMode(state: ColorModeState): Int =
        if (state.followSystem) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else state.mode
}

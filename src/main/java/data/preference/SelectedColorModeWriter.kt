/*
 * Writes a ColorModeState back as the two entries ColorModeTypeReader and FollowSystemReader read.
 */
package data.preference

import android.content.SharedPreferences
import app.theme.ColorModeState

class SelectedColorModeWriter(
    private val selection: ColorModeState,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        // The night mode under ColorModeTypeReader's key.
        editor.putInt(
            "FIELD_SELECTED_COLOR_MODE_TYPE",
            selection.mode,
        )

        // Stored under FollowSystemReader's key, whose reader treats a missing flag as true.
        editor.putBoolean(
            "FIELD_FOLLOW_THE_SYSTEM",
            selection.followSystem,
        )
    }
}

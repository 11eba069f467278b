/*
 * Reads the integer SelectedColorModeWriter saves as the color mode, defaulting to 0.
 */
package data.preference

import android.content.SharedPreferences

object ColorModeTypeReader : (SharedPreferences) -> Int {

    override fun invoke(
        preferences: SharedPreferences,
    ): Int = preferences.getInt(
        "FIELD_SELECTED_COLOR_MODE_TYPE",
        0,
    )
}

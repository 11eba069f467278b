package data.preference

import android.content.SharedPreferences
import tech.prirelix.global.model.ColorModeSelection

class SelectedColorModeWriter(
    private val selection: ColorModeSelection,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        // Ordinal under ColorModeTypeReader's key; reordering ColorMode changes what saved values
        // mean.
        editor.putInt(
            "FIELD_SELECTED_COLOR_MODE_TYPE",
            selection.theme.ordinal,
        )

        // Staged in the same edit as the theme so both fields stay in step.
        editor.putBoolean(
            "FIELD_FOLLOW_THE_SYSTEM",
            selection.followSystem,
        )
    }
}

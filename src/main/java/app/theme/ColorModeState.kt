package app.theme

/**
 * The colour mode the user picked: [mode] is the AppCompatDelegate night mode (1 light, 2 dark),
 * and [isSystem] says the app follows the system instead.
 */
data class ColorModeState(
    val mode: Int,
    val isSystem: Boolean
) {
    val followSystem: Boolean
        get() = isSystem
}

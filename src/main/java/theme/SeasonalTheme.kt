package theme

import java.util.Calendar

/**
 * Seasonal look of the hero menu icons.
 */
object SeasonalTheme {
    /**
     * True during December, when the festive icons are shown.
     */
    @JvmStatic
    fun isXmas(): Boolean = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER
}

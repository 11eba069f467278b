/*
 * Holds the three font families the theme's typography draws on. Each wraps one font resource and
 * is built once, on first access.
 */
package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import tech.prirelix.global.R

internal object TelegrafFonts {

    val boldFont = FontFamily(Font(resId = R.font.telegraf_bold))
    val semiBoldFont = FontFamily(Font(resId = R.font.telegraf_semibold))
    val mediumFont = FontFamily(Font(resId = R.font.telegraf_medium))

}

/*
 * Wraps composable content in a MaterialTheme whose palette is chosen by darkTheme, which defaults
 * to the system setting. The typography uses the three font families from TelegrafFonts. Both
 * palettes share the accent primary color and the error colors, and they differ in background,
 * surface and secondary.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Composable
internal fun TaxInfoCard(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The dark palette uses the accent for primary, secondary and both variants. It has a black
    // background, its own surface color and black text on primary.
    val colors = if (darkTheme) {
        Colors(
            secondary = Color(0xFFBAFF2A),
            secondaryVariant = Color(0xFFBAFF2A),
            primary = Color(0xFFBAFF2A),
            primaryVariant = Color(0xFFBAFF2A),
            background = Color.Black,
            surface = Color(0xFF171717),
            error = Color(0xFFED725D),
            onPrimary = Color.Black,
            onSecondary = Color(0xFF1E1E23),
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color(0xFFFFFDFC),
            isLight = false,
        )
    } else {
        // The light palette keeps the accent only for primary. Secondary and its variant are black
        // with white on top, and text on background and surface is black.
        Colors(
            secondary = Color.Black,
            secondaryVariant = Color.Black,
            primary = Color(0xFFBAFF2A),
            primaryVariant = Color(0xFFBAFF2A),
            background = Color.White,
            surface = Color(0xFFFCFCFC),
            error = Color(0xFFED725D),
            onPrimary = Color.Black,
            onSecondary = Color.White,
            onBackground = Color.Black,
            onSurface = Color.Black,
            onError = Color(0xFFFFFDFC),
            isLight = true,
        )
    }

    // Headings h1 to h5 are bold, shrinking from 40sp to 20sp. Body, subtitle and caption styles
    // use the semibold or medium families, and every style sets zero letter spacing. h6 and
    // overline are not passed, so they keep the Material defaults.
    MaterialTheme(colors = colors, typography = Typography(
        h1 = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 40.sp, lineHeight = 44.sp, letterSpacing = 0.sp),
        h2 = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 34.sp, lineHeight = 40.sp, letterSpacing = 0.sp),
        h3 = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 28.sp, lineHeight = 32.sp, letterSpacing = 0.sp),
        h4 = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = 0.sp),
        h5 = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.sp),
        subtitle1 = TextStyle(fontFamily = TelegrafFonts.semiBoldFont, fontSize = 15.sp, lineHeight = 24.sp, letterSpacing = 0.sp),
        subtitle2 = TextStyle(fontFamily = TelegrafFonts.mediumFont, fontSize = 15.sp, lineHeight = 24.sp, letterSpacing = 0.sp),
        body1 = TextStyle(fontFamily = TelegrafFonts.semiBoldFont, fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = 0.sp),
        body2 = TextStyle(fontFamily = TelegrafFonts.semiBoldFont, fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = 0.sp),
        button = TextStyle(fontFamily = TelegrafFonts.boldFont, fontSize = 14.sp, lineHeight = 24.sp, letterSpacing = 0.sp),
        caption = TextStyle(fontFamily = TelegrafFonts.mediumFont, fontSize = 13.sp, lineHeight = 16.sp, letterSpacing = 0.sp),
    )) {
        // The content composes inside the theme, so MaterialTheme colors and typography read there
        // resolve to the values above.
        content()
    }

}

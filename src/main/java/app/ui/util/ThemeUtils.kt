/*
 * Reads values from a Resources.Theme or Context: dark-mode state, colour attributes, raw
 * attribute data and string resources. The colour readers obtain a TypedArray for one attribute,
 * read index 0 with 0 as the fallback, and recycle the array in finally so it is released even
 * when reading throws. resolveAttrHtml and formatHtml chain together: the themed string becomes
 * bold link HTML, is inserted into a format string resource, and is parsed into a Spanned.
 */
package app.ui.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.Spanned
import android.util.TypedValue
import androidx.core.text.HtmlCompat

object ThemeUtils {

    @JvmStatic
    fun isDarkTheme(theme: Resources.Theme): Boolean {
        // Masks uiMode down to its night bits; only an explicit night-yes setting counts as dark,
        // and undefined or unknown values fall back to light.
        return when (theme.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    @JvmStatic
    fun getThemeColorFromTheme(theme: Resources.Theme, value: Int): Int {
        val themeId = intArrayOf(value)
        val attributes: TypedArray = theme.obtainStyledAttributes(themeId)
        return try {
            attributes.getColor(0, 0)
        } finally {
            attributes.recycle()
        }
    }

    @JvmStatic
    fun getThemeString(theme: Resources.Theme, id: Int): String
    = theme.resources.getString(id)

    @JvmStatic
    fun resolveAttrData(theme: Resources.Theme, value: Int): Int {
        val typedValue = TypedValue()
        // The true flag follows resource references to the final value; the returned success flag
        // is ignored, so an unresolved attribute yields whatever data the fresh TypedValue holds.
        theme.resolveAttribute(value, typedValue, true)
        return typedValue.data
    }

    @JvmStatic
    fun getFormattedThemeString(theme: Resources.Theme, id: Int, vararg formatArgs: Any): String =
        theme.resources.getString(id, *formatArgs)

    @JvmStatic
    public fun resolveAttrHtml(
        theme: Resources.Theme,
        value: Int,
        clickHref: String,
        formatString: Int
    ): Spanned {
        val input = getThemeString(theme, value)
        return formatHtml(theme, input, clickHref, formatString)
    }

    @JvmStatic
    fun formatHtml(
        theme: Resources.Theme,
        input: String,
        clickHref: String,
        formatString: Int
    ): Spanned {
        // The formatString resource needs a placeholder for the link markup; compact HTML parsing
        // then turns the anchor into a link span.
        val link = TextFormatter.buildLinkHtml(input, clickHref)
        return HtmlCompat.fromHtml(getFormattedThemeString(theme, formatString, link), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    @JvmStatic
    fun getThemeColor(context: Context, value: Int): Int {
        val themeId = intArrayOf(value)
        val attributes: TypedArray = context.obtainStyledAttributes(themeId)
        return try {
            attributes.getColor(0, 0)
        } finally {
            attributes.recycle()
        }
    }

    /** The colour the theme attribute holds (0 when none); DetailPageBinding reads it. */
    @JvmStatic
    fun resolveColor(theme: Resources.Theme, value: Int): Int = getThemeColorFromTheme(theme, value)

}

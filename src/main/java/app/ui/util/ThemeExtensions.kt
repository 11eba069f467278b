/*
 * Each function passes the receiving theme as the first argument to the matching ThemeUtils helper
 * and returns that result unchanged, so none adds logic of its own.
 */
package app.ui.util

import android.content.res.Resources
import android.text.Spanned

// Extension forms of the ThemeUtils helpers, for callers that read them off the theme.

fun Resources.Theme.getThemeString(id: Int): String = ThemeUtils.getThemeString(this, id)

/**
 * The spread operator unpacks formatArgs again, so ThemeUtils gets each argument separately rather
 * than one array.
 */
fun Resources.Theme.getFormattedThemeString(id: Int, vararg formatArgs: Any): String =
    ThemeUtils.getFormattedThemeString(this, id, *formatArgs)

fun Resources.Theme.getThemeColorFromTheme(value: Int): Int = ThemeUtils.getThemeColorFromTheme(this, value)

fun Resources.Theme.resolveAttrData(value: Int): Int = ThemeUtils.resolveAttrData(this, value)

fun Resources.Theme.resolveAttrHtml(value: Int, clickHref: String, formatString: Int): Spanned =
    ThemeUtils.resolveAttrHtml(this, value, clickHref, formatString)

fun Resources.Theme.formatHtml(input: String, clickHref: String, formatString: Int): Spanned =
    ThemeUtils.formatHtml(this, input, clickHref, formatString)

fun Resources.Theme.getString(id: Int): String = ThemeUtils.getThemeString(this, id)

/**
 * A call without format arguments resolves to the overload above, since Kotlin prefers the
 * candidate without varargs.
 */
fun Resources.Theme.getString(id: Int, vararg formatArgs: Any): String =
    ThemeUtils.getFormattedThemeString(this, id, *formatArgs)

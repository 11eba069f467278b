package app.ui.util

import android.content.Context
import androidx.annotation.AttrRes

/** The colour the context's theme gives the attribute, 0 when it holds none. */
fun Context.getThemeColor(@AttrRes attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

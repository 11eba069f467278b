@file:JvmName("ColorAlpha")

package compat.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** The colour with its alpha multiplied by [factor]: 0 makes it transparent, 1 keeps it. */
fun Int.scaleAlpha(factor: Float): Int =
    ColorUtils.setAlphaComponent(this, (Color.alpha(this) * factor.coerceIn(0f, 1f)).toInt())

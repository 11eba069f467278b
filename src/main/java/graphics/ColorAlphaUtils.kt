package graphics

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Colours with another alpha. */
object ColorAlphaUtils {
    /** The colour with its alpha set to [alpha] (0 transparent to 255 opaque). */
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

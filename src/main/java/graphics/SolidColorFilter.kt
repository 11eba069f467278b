package graphics

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt

/**
 * Paints the drawn content in one solid color, keeping its shape (SRC_ATOP).
 */
class SolidColorFilter(@ColorInt color: Int) : PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

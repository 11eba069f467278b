package widgets

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Colour filter of the checkmark layer of the slider animation: paints it in the given colour.
 */
class CheckmarkTintCallback(color: Int) : LottieValueCallback<ColorFilter>(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))

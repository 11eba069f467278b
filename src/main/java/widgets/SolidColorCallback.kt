package widgets

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Colour filter of a solid fill layer of the slider animation: paints it in the given colour.
 */
class SolidColorCallback(color: Int) : LottieValueCallback<ColorFilter>(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))

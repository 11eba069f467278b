package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/**
 * Lets a gradient drawable show its own colours: the image gets the given tint, and none when it
 * is null.
 */
object GradientTintHelper {

    @JvmStatic
    fun applyGradient(view: ImageView, tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(view, tint)
    }
}

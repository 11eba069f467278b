/*
 * Drawable load callbacks; the placeholder and error drawables may be null.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onStart(placeholder: Drawable?)

    fun onSuccess(resultDrawable: Drawable)

    fun onError(errorDrawable: Drawable?)
}

/*
 * Extends Target for a View type, adding a clear() operation.
 */
package app.image.target

import android.view.View

interface ViewTarget<T : View> : Target<T> {
    fun clear()
}

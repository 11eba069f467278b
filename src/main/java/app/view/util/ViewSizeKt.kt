package app.view.util

import android.view.View

/** Sets the height in the view's layout params and asks for a new layout. */
fun View.setViewHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

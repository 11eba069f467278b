package app.view.util

import android.view.View

/** Sets the bottom padding and keeps the other three. */
fun View.setPaddingBottom(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

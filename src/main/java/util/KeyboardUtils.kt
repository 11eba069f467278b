package util

import android.view.View
import app.view.util.WindowInsetsUtils

/** Opens the soft keyboard on the view after the delay (in milliseconds), once it is laid out. */
fun showKeyboard(view: View, delayMillis: Long) {
    view.postDelayed({ WindowInsetsUtils.showKeyboard(view) }, delayMillis)
}

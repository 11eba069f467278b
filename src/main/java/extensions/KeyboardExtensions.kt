package extensions

import android.view.View
import app.view.util.WindowInsetsUtils

/** Focuses this view and opens the soft keyboard on it. */
fun View.showKeyboard() = WindowInsetsUtils.showKeyboard(this)

/** Closes the soft keyboard of this view's window. */
fun View.hideKeyboard() = WindowInsetsUtils.hideKeyboard(this)

package viewext

import android.view.View
import app.view.util.WindowInsetsUtils

/** Closes the soft keyboard opened for this view, as the screens do before they leave. */
fun View.hide() = WindowInsetsUtils.hideKeyboard(this)

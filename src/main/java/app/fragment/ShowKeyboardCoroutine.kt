package app.fragment

import android.view.View
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that requests focus on the given View and shows the keyboard. */
private suspend fun CoroutineScope.showKeyboardOn(view: View) {
    // Focus comes first so the keyboard has a focused view to target.
    view.requestFocus()
    WindowInsetsUtils.showKeyboard(view)
}

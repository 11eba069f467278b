package focus

import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits for the field's window to gain focus, then focuses the field and opens the keyboard for
 * it, once.
 */
class WindowFocusListener(private val view: View) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        if (view.requestFocus()) {
            view.post(FocusRequest(view, 0))
        }
    }
}

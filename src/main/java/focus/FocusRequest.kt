package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted to a field that has focus: kind 0 opens the keyboard for it.
 */
class FocusRequest(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

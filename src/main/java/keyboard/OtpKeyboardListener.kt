package keyboard

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.view.util.WindowInsetsUtils

/**
 * The keyboard's action key of a code field: "done" closes the keyboard (the code is checked as
 * soon as it is complete, so there is nothing to submit); other actions are left to the field.
 */
class OtpKeyboardListener private constructor() : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        WindowInsetsUtils.hideKeyboard(view)
        return true
    }

    companion object {
        @JvmStatic
        fun create(): OtpKeyboardListener = OtpKeyboardListener()
    }
}

package app.cards.security

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import tech.prirelix.global.feature.cards.order.security.Card3DSFragment

/**
 * The keyboard's done action on the 3-D Secure password field checks the password, as the confirm
 * button does; any other action is left to the field.
 */
class PasswordEditorActionListener(private val fragment: Card3DSFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.validatePassword()
            return true
        }
        return false
    }
}

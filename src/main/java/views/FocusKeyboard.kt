package views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.view.util.showKeyboardWithDelay
import kotlinx.coroutines.launch

/**
 * Focuses the view and opens the keyboard on it after the usual short delay; dropped when the
 * scope's lifecycle ends first.
 */
fun LifecycleCoroutineScope.focusAndShowKeyboard(fragment: Fragment, view: View) = launch {
    view.requestFocus()
    fragment.showKeyboardWithDelay(view)
}

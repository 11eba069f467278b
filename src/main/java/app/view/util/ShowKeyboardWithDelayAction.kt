/*
 * Waits 100 ms, then shows the keyboard only if the given view still holds focus in this fragment.
 */
package app.view.util

import android.view.View
import androidx.fragment.app.Fragment
import extensions.showKeyboard
import kotlinx.coroutines.delay

suspend fun Fragment.showKeyboardWithDelay(view: View) {
    delay(100)
    if (this.view?.findFocus() == view) {
        view.showKeyboard()
    }
}

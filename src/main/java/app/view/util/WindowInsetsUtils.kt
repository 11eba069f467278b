package app.view.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.util.applyBottomInset
import app.ui.util.applyLeftInset
import app.ui.util.applyRightInset
import app.ui.util.applyTopInset

/** Window inset, keyboard and visibility helpers for views. */
object WindowInsetsUtils {

    /** Focuses the view and opens the soft keyboard on it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard of the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Takes the focus from the view and closes the keyboard. */
    @JvmStatic
    fun clearFocus(view: View) {
        view.clearFocus()
        hideKeyboard(view)
    }

    /** VISIBLE when visible is true, GONE otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun applyTopInset(view: View, inset: Int) = view.applyTopInset(inset)

    @JvmStatic
    fun applyBottomInset(view: View, inset: Int) = view.applyBottomInset(inset)

    @JvmStatic
    fun applyLeftInset(view: View, inset: Int) = view.applyLeftInset(inset)

    @JvmStatic
    fun applyRightInset(view: View, inset: Int) = view.applyRightInset(inset)

    /** Runs block on every inset pass of the view; the insets are passed on unconsumed. */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets)
            insets
        }
    }

    @JvmStatic
    fun topInset(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    @JvmStatic
    fun bottomInset(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

    @JvmStatic
    fun leftInset(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left

    @JvmStatic
    fun rightInset(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right

    @JvmStatic
    fun statusBarsTop(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

    @JvmStatic
    fun statusBarsHeight(insets: WindowInsetsCompat): Int = statusBarsTop(insets)

    @JvmStatic
    fun navigationBarsBottom(insets: WindowInsetsCompat): Int =
        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    @JvmStatic
    fun imeBottom(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

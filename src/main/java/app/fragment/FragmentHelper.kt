package app.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.util.WindowInsetsUtils

object FragmentHelper {

    /** Closes the keyboard the fragment's view may have opened, so it does not stay up on the next screen. */
    fun onStopCleanup(fragment: Fragment) {
        fragment.view?.let { WindowInsetsUtils.hideKeyboard(it) }
    }

    /** Closes the keyboard of the activity's window, from the focused view or else the window itself. */
    fun hideKeyboard(activity: Activity) {
        WindowInsetsUtils.hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }
}

package app.fragment

import androidx.fragment.app.Fragment
import app.view.util.WindowInsetsUtils

object FragmentHelper {

    /** Closes the keyboard the fragment's view may have opened, so it does not stay up on the next screen. */
    fun onStopCleanup(fragment: Fragment) {
        fragment.view?.let { WindowInsetsUtils.hideKeyboard(it) }
    }
}

package utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view of a full-screen layout clear of the system bars: the bottom edge above the
 * navigation bar when bottom is set (a bottom sheet), else the top edge below the status bar.
 */
class ViewInsetsListener(private val view: View, private val bottom: Boolean) : OnApplyWindowInsetsListener {

    private val initialTop = view.paddingTop
    private val initialBottom = view.paddingBottom

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (bottom) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bars.bottom)
        } else {
            view.setPadding(view.paddingLeft, initialTop + bars.top, view.paddingRight, view.paddingBottom)
        }
        return insets
    }
}

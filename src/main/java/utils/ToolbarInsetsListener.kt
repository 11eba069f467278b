package utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a toolbar below the status bar on a screen that lays out behind it: the toolbar's top
 * padding becomes its own padding plus the status bar height. With consume set the insets stop here.
 */
class ToolbarInsetsListener(private val toolbar: View, private val consume: Boolean) : OnApplyWindowInsetsListener {

    private val initialTop = toolbar.paddingTop

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        toolbar.setPadding(toolbar.paddingLeft, initialTop + top, toolbar.paddingRight, toolbar.paddingBottom)
        return if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}

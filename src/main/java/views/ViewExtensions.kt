package views

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.util.themeColor

/**
 * Runs the action on each click of the view.
 */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Sets the layout height in pixels and asks for a new layout.
 */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/**
 * Sets the text colour from a colour attribute of the view's theme.
 */
fun TextView.setTextColorRes(@AttrRes attr: Int) {
    setTextColor(context.themeColor(attr))
}

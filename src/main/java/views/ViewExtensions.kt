package views

import android.view.View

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

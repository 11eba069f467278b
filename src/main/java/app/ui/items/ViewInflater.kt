/*
 * Inflates a layout with the parent's context and layout params but does not attach it, leaving
 * attachment to RecyclerView.
 */
package app.ui.items

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater

object ViewInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutResId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
}

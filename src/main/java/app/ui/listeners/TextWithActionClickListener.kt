package app.ui.listeners

import android.view.View
import app.ui.items.ItemClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import listitem.TextWithActionItem

/**
 * Hands the row's current item to the list's click listener; without a listener the click is
 * ignored.
 */
class TextWithActionClickListener(
    private val holder: AdapterDelegateViewHolder<TextWithActionItem>,
    private val listener: ItemClickListener?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onItemClicked(holder.item)
    }
}

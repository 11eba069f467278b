package cybelor

import android.view.View
import app.ui.items.ItemClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import listitem.SingleTextItem

/**
 * Hands the row's current item to the list's click listener; without a listener the click is
 * ignored.
 */
class TextItemClickListener(
    private val holder: AdapterDelegateViewHolder<SingleTextItem>,
    private val listener: ItemClickListener?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onItemClicked(holder.item)
    }
}

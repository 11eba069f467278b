package cybelor

import android.view.View
import app.ui.items.ItemClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import listitem.TableItem

/**
 * Hands the row's current item to the list's click listener; without a listener the click is
 * ignored.
 */
class TableItemClickListener(
    private val holder: AdapterDelegateViewHolder<TableItem>,
    private val listener: ItemClickListener?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onItemClicked(holder.item)
    }
}

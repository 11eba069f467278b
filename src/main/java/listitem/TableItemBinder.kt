/*
 * Pushes the holder's current item into the table binding on every bind. Payloads are ignored, so
 * each bind is a full rebind.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.TableItemBinding

class TableItemBinder(private val binding: TableItemBinding,
private val holder: DelegateViewHolder<TableItem>) : Function1<List<Any?>,Unit> {
    override fun invoke(payloads: List<Any?>) {
        binding.setViewModel(holder.item)
    }
}

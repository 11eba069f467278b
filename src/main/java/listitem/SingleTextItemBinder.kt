/*
 * Pushes the holder's current item into the binding on every bind. Payloads are ignored, so each
 * bind is a full rebind.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.BaseItemBinding

class SingleTextItemBinder(private val binding: BaseItemBinding,
private val holder: DelegateViewHolder<SingleTextItem>) : Function1<List<Any?>,Unit> {
    override fun invoke(payloads: List<Any?>) {
        binding.setViewModel(holder.item)
    }
}

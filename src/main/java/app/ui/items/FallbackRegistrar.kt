/*
 * Registers a FallbackItemBinder as the bind step of each fallback view holder.
 */
package app.ui.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

object FallbackRegistrar : (AdapterDelegateViewHolder<Item>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<Item>) {
        holder.bind(FallbackItemBinder(holder))
    }
}

/*
 * Runs once for each view holder the delegate creates and registers a CategoryTabBinder on it,
 * handing over the adapter that every later bind uses.
 */
package cashback

import app.binding2.TextOnlyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CategoryTabHolderBinder(private val adapter: CategoryTabAdapter) : Function1<AdapterDelegateViewBindingViewHolder<CategoryTab, TextOnlyBinding>, Unit> {

    override operator fun invoke(holder: AdapterDelegateViewBindingViewHolder<CategoryTab, TextOnlyBinding>) {
        holder.bind(CategoryTabBinder(holder, adapter))
    }
}

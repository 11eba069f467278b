package cashback

import android.view.View
import app.binding2.TextOnlyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A click on a category tab hands the holder's tab to the adapter's onTabSelected.
 */
class CategoryClickListener(
    private val adapter: CategoryTabAdapter,
    private val holder: AdapterDelegateViewBindingViewHolder<CategoryTab, TextOnlyBinding>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onTabSelected(holder.item)
    }
}

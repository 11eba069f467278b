/*
 * Shows category tabs in a RecyclerView through one view-binding delegate, with list diffs
 * computed by AsyncListDiffer off the main thread.
 */
package cashback

import androidx.recyclerview.widget.DiffUtil
import app.binding2.TextOnlyBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class CategoryTabAdapter(val onTabSelected: (CategoryTab) -> Unit) : AsyncListDifferDelegationAdapter<CategoryTab>(DIFF_CALLBACK) {

    init {
        // The single delegate combines the row inflater, the CategoryTab type check, the inflater
        // provider and the holder binder, which is given this adapter so every row binder can
        // reach it.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<CategoryTab, CategoryTab, TextOnlyBinding>(
                CategoryItemInflater,
                CategoryTabFilter,
                LayoutInflaterProvider,
                CategoryTabHolderBinder(this),
            )
        )
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryTab>() {

            override fun areItemsTheSame(oldItem: CategoryTab, newItem: CategoryTab): Boolean {
                // Uses reference equality on the category, so two tabs count as the same row only
                // when they hold the same Category instance.
                return oldItem.category === newItem.category
            }

            override fun areContentsTheSame(oldItem: CategoryTab, newItem: CategoryTab): Boolean {
                // Data-class equality also compares isSelected, so changing a tab's selection
                // rebinds that row.
                return oldItem == newItem
            }
        }
    }
}

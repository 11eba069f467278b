/*
 * Row holder that creates one CountryItemState per holder and reuses it across binds.
 */
package country.search

import androidx.recyclerview.widget.RecyclerView
import binding.ItemBinding

class CountryViewHolder(viewModel: CountrySelectionViewModel, val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val itemState  = CountryItemState(viewModel)

    fun getItemState() = itemState
}

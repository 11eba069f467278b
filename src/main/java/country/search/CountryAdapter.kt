/*
 * Shows countries in a RecyclerView, diffed by country code and compared by equality. Binding
 * refills the holder's single reusable item state with the country, its display name and its flag,
 * then passes that state to the row binding.
 */
package country.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.icons.getCountryFlag
import binding.ItemBinding
import country2.displayName
import tech.prirelix.global.domain.entity.country.Country

class CountryAdapter(private val viewModel: CountrySelectionViewModel) :
    ListAdapter<Country, CountryViewHolder>(object : DiffUtil.ItemCallback<Country>() {

        /**
         * Rows with equal codes are treated as one item, so changes to their contents animate as
         * updates.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country) =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: Country, newItem: Country) =
            oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        val state = holder.getItemState()

        with(state) {
            country = item
            displayName = item.displayName
            flagResId = item.getCountryFlag()
        }

        holder.binding.setViewModel(state)
        // Applies the new state immediately, so the row is correct before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryViewHolder(
            viewModel,
            ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}

/*
 * Shows cities in a RecyclerView with two row layouts: one for cities whose isAvailable is true
 * and one marked as coming soon. ListAdapter diffs each submitted list through CityDiffCallback.
 * getItemViewType picks the layout for each item, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder passes the item to its holder. Each holder keeps one mutable UI
 * model, refills it on every bind, assigns it to its data binding and flushes the binding at once.
 */
package tnc

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.TormeRoAvailableCityItemBinding as CityItemBinding
import databinding.TormeRoAvailableCityComingSoonItemBinding as ComingSoonItemBinding
import ride2.AvailableCity
import tech.prirelix.global.R
import java.util.Locale

internal class CityAdapter : ListAdapter<AvailableCity, RecyclerView.ViewHolder>(CityDiffCallback()) {
    companion object {
        private const val TYPE_AVAILABLE: Int = 0
        private const val TYPE_COMING_SOON: Int = 1
    }

    /**
     * Maps isAvailable to one of two view types. onCreateViewHolder handles only these two values.
     */
    override fun getItemViewType(position: Int): Int = 
        when (getItem(position).isAvailable) {
            true -> TYPE_AVAILABLE
            false -> TYPE_COMING_SOON
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type throws IllegalStateException. The coming-soon holder also gets the
        // parent context, which it later uses to resolve its label string.
        return when (viewType) {
            TYPE_AVAILABLE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CityItemBinding.inflate(inflater, parent, false)
                CityViewHolder(binding)
            }
            TYPE_COMING_SOON -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ComingSoonItemBinding.inflate(inflater, parent, false)
                ComingSoonViewHolder(parent.context, binding)
            }
            else -> throw IllegalStateException("viewType not supported")
        } as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on viewType, so a holder of any other class is
        // left unbound.
        when (holder) {
            is CityViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is ComingSoonViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }

    private class ComingSoonViewHolder(private val context: Context, private val binding: ComingSoonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One model per holder, reused across binds. Every bind overwrites all three fields, so a
         * recycled row keeps no old values.
         */
        private val uiModel = ComingSoonUiModel()

        /**
         * Exact, case-sensitive match on four names, so "lisbon" or any unknown city gets the
         * default drawable. CityViewHolder repeats this same table, so both must change together.
         */
        private fun bindImage(city: String): Int {
            return when (city) {
                "Lisbon" -> R.drawable.tormero_city_lisbon_on_sf
                "Madrid" -> R.drawable.tormero_city_madrid_on_sf
                "Warsaw" -> R.drawable.tormero_city_warsaw_on_sf
                "Vilnius" -> R.drawable.tormero_city_vilnius_on_sf
                else -> R.drawable.tormero_city_default_on_sf
            }
        }

        fun bind(item: AvailableCity) = uiModel.run {
            cityName = item.city
            // The label is the same string for every row and is read from the context on each
            // bind.
            comingSoonLabel = context.getString(R.string.general_label_planComingSoon)
            imageResId = bindImage(item.city)
            binding.uiModel = uiModel
            // Applies the new model immediately rather than on the next frame, so the row shows
            // the right values before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    private class CityViewHolder(private val binding: CityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val uiModel = CityUiModel()

        private fun bindImage(city: String): Int {
            return when (city) {
                "Lisbon" -> R.drawable.tormero_city_lisbon_on_sf
                "Madrid" -> R.drawable.tormero_city_madrid_on_sf
                "Warsaw" -> R.drawable.tormero_city_warsaw_on_sf
                "Vilnius" -> R.drawable.tormero_city_vilnius_on_sf
                else -> R.drawable.tormero_city_default_on_sf
            }
        }

        fun bind(item: AvailableCity) = uiModel.run {
            cityName = item.city
            // Builds a Locale with an empty language and the item's country code. displayCountry
            // then names the country in the default locale, for example "PT" gives "Portugal"
            // under an English locale.
            countryName = Locale("", item.countryCode).displayCountry
            imageResId = bindImage(item.city)
            binding.uiModel = uiModel
            binding.executePendingBindings()
        }
    }
}

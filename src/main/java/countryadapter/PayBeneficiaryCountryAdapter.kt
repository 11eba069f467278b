/*
 * Shows Country objects as data-bound flag-and-name rows and passes the country of a tapped row to
 * an optional callback. When a new list is submitted, rows are matched and compared by country
 * code alone.
 */
package countryadapter

import actions.ActionItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ImageTextBinding
import app.icons.getCountryFlagRes
import country2.displayName
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

/** The countries a beneficiary can be paid in, one row each with its flag; a tap goes to [listener]. */
class PayBeneficiaryCountryAdapter :
    ListAdapter<Country, PayBeneficiaryCountryAdapter.CountryViewHolder>(CountryDiff) {

    /**
     * The listener is read when a row is tapped, not when it is bound, so it can be set after rows
     * exist; while it is null, taps do nothing.
     */
    var listener: ((Country) -> Unit)? = null

    class CountryViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.payment_pay_beneficiary_country_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        /**
         * Each bind builds a new ActionItem from the flag resource for the code, the display name
         * and the country itself as payload.
         */
        holder.binding.setViewModel(
            ActionItem(getCountryFlagRes(country.code), country.displayName, country) {
                listener?.invoke(it as Country)
            }
        )
        /**
         * Applies the values now rather than on the next frame, so a recycled row does not briefly
         * show its previous country.
         */
        holder.binding.executePendingBindings()
    }

    private object CountryDiff : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
        /**
         * Contents count as equal whenever the codes match, so a country renamed under the same
         * code keeps its old row text.
         */
        override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
    }
}

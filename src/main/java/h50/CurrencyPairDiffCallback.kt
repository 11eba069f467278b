/*
 * Diff rules for currency pair lists: a row counts as the same item when both currency codes
 * match, and as unchanged when the pairs are equal.
 */
package h50

import androidx.recyclerview.widget.DiffUtil
import java.util.Currency

internal class CurrencyPairDiffCallback : DiffUtil.ItemCallback<Pair<Currency, Currency>>() {

    override fun areItemsTheSame(oldItem: Pair<Currency, Currency>, newItem: Pair<Currency, Currency>) =
        oldItem.first.currencyCode == newItem.first.currencyCode
                && oldItem.second.currencyCode == newItem.second.currencyCode

    override fun areContentsTheSame(oldItem: Pair<Currency, Currency>, newItem: Pair<Currency, Currency>) =
        oldItem == newItem
}

/*
 * Hands an untyped list to the fragment adapter's submitList as currency pairs. The cast is
 * unchecked, so element types are not verified here.
 */
package exchange.landing

import java.util.Currency
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class SubmitListUpdate(private val fragment: ExchangeFragment) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitList(list as List<Pair<Currency, Currency>>?)
    }
}

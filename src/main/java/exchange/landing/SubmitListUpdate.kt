package exchange.landing

import h50.CurrencyPairAdapter
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class SubmitListUpdate(private val fragment: ExchangeFragment) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        (fragment.adapterLazy.value as CurrencyPairAdapter).submitList(list)
    }
}

/*
 * Forwards each received country list to the fragment's adapter through submitList.
 */
package priteto

import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.bankTransfer.country.search.PayPriteToSearchFragment

class SubmitListHandler(val fragment: PayPriteToSearchFragment) : (List<Country>) -> Unit {
    override fun invoke(it: List<Country>) {
        fragment.adapter.submitList(it)
    }
}

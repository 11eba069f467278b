/*
 * Scrolls the fragment's search list back to its first item whenever it is invoked with Unit.
 */
package priteto

import app.binding6.ListSearchBinding
import tech.prirelix.global.feature.bankTransfer.country.search.PayPriteToSearchFragment

class ScrollToTopHandler(val fragment: PayPriteToSearchFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(fragment.binding as ListSearchBinding) { recyclerView.scrollToPosition(0) }
    }
}

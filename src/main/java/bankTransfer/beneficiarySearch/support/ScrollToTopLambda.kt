/*
 * Scrolls the fragment's recycler view to position 0 at once, without animation; the Unit argument
 * is ignored.
 */
package bankTransfer.beneficiarySearch.support

import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Scrolls list to the top. */
class ScrollToTopLambda(private val fragment: BeneficiaryListSearchFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}

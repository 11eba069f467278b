/*
 * Feeds each emitted country list to the fragment's adapter, cast to CountryAdapter.
 */
package country.search

import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.country.search.CountrySelectionFragment

class CountryListObserver(private val fragment: CountrySelectionFragment) : (List<Country>) -> Unit {

    /**
     * After the diff is committed, the fragment's callback runs.
     */
    override fun invoke(list: List<Country>) {
        (fragment.adapterLazy.value as CountryAdapter).submitList(
            list,
            fragment::enableRecyclerPostponedIfNeeded
        )
    }
}

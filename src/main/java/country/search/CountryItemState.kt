/*
 * Mutable per-row values for the item binding, null until the adapter binds a country.
 */
package country.search

import tech.prirelix.global.domain.entity.country.Country

class CountryItemState(val viewModel: CountrySelectionViewModel) {
    var country: Country? = null
    var displayName: String? = null
    var flagResId: Int? = null
}

/*
 * Turns the view model's emptiness Triple into header changes on two adapters. The already-opened
 * adapter keeps its header only while accounts exist. The search adapter gets the selection
 * header, the all-currencies header, both or neither, depending on which currency lists are
 * non-empty.
 */
package accountcurrency.picker

import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment

class SelectionStateObserver(
    private val fragment: AccountCurrencyPickerFragment
) : (Triple<Boolean, Boolean, Boolean>) -> Unit {

    override fun invoke(state: Triple<Boolean, Boolean, Boolean>) {
        val isOpenedAccountsEmpty = state.first
        val currenciesEmpty = state.second
        // Despite its name, this is the view model's popular-currencies-empty flag.
        val allEmpty = state.third

        val alreadyOpenedAdapter = fragment.alreadyOpenedAdapter
        val alreadyOpenedHeader = fragment.alreadyOpenedHeader
        if (isOpenedAccountsEmpty) {
            // indexOfValue gives a negative index when the header isn't attached, so removal
            // happens only if it is present.
            val position = alreadyOpenedAdapter.headers.indexOfValue(alreadyOpenedHeader)
            if (position >= 0) {
                val type = alreadyOpenedAdapter.headers.keyAt(position)
                alreadyOpenedAdapter.removeHeader(type)
            }
        } else {
            alreadyOpenedAdapter.setHeader(0, alreadyOpenedHeader)
        }

        val searchAdapter = fragment.searchAdapter
        // With both lists empty, both header slots are cleared.
        if (allEmpty && currenciesEmpty) {
            searchAdapter.removeHeader(1)
            searchAdapter.removeHeader(0)
        } else if (!allEmpty && !currenciesEmpty) {
            searchAdapter.setHeader(0, fragment.selectionBinder)
            searchAdapter.setHeader(
                1,
                fragment.allCurrenciesHeader
            )
        } else {
            // With exactly one non-empty list, both slots are cleared and the surviving header
            // moves to slot 0. For example, currencies non-empty and popular empty leaves
            // allCurrenciesHeader at 0 and nothing at 1.
            if (!allEmpty) {
                searchAdapter.removeHeader(1)
                searchAdapter.removeHeader(0)
                searchAdapter.setHeader(0, fragment.selectionBinder)
            } else if (!currenciesEmpty) {
                searchAdapter.removeHeader(1)
                searchAdapter.removeHeader(0)
                searchAdapter.setHeader(0, fragment.allCurrenciesHeader)
            }
        }
    }
}

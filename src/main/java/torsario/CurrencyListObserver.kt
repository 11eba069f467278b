/*
 * Works as a function object. Each currency list it receives goes straight to the fragment's
 * currencyPicker through submitList.
 */
package torsario

import java.util.Currency
import tech.prirelix.global.feature.bankTransfer.currency.TorsaRioFragment

class CurrencyListObserver(
    private val fragment: TorsaRioFragment
) : (List<Currency>) -> Unit {

    override fun invoke(p: List<Currency>) {
        fragment.currencyPicker.submitList(p)
    }
}

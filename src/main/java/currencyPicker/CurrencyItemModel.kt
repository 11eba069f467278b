/*
 * Mutable state for one card, which the adapter overwrites on each bind, plus the selection
 * callback.
 */
package currencyPicker

import java.util.Currency

internal class CurrencyItemModel(
    val onSelected: (Currency) -> Unit
) {
    var currency: Currency? = null
    var popularFlag: Int = 0
    var currencyCode = ""
    var displayName = ""
}

/*
 * Mutable state for one row; currency is null and the other fields are empty or zero until a bind
 * fills them.
 */
package app.payment.currency

import java.util.Currency

class CurrencyItemState(
    val onSelect: (Currency) -> Unit
) {
    var currency: Currency? = null

    var currencyCode: String = ""

    var displayName: String = ""

    var popular: Int = 0
}

/*
 * Holds the formatted amount text for one refund row, overwritten on each bind.
 */
package cashback.transactions

import format.AmountFormatter

class RefundViewState(val formatter: AmountFormatter) {
    var amountText: String? = null
}

/*
 * Callback that moves input focus to the sending or receiving amount field, matching the quote
 * source type it receives.
 */
package app.transfer

import tech.prirelix.global.domain.type.fx.WelveTixSourceType

import app.binding6.FullScreenBinding

class QuoteSourceFocusHandler(private val binding: FullScreenBinding) :
    (WelveTixSourceType?) -> Unit {

    override fun invoke(type: WelveTixSourceType?) {
        // Null or any other type leaves focus where it is.
        when (type) {
            WelveTixSourceType.SENDING -> binding.sendingAmount.requestFocus()
            WelveTixSourceType.RECEIVING -> binding.receivingAmount.requestFocus()
            else -> Unit
        }
    }
}

/*
 * Callback that writes an amount's value into the bound screen's sending amount field.
 */
package app.transfer

import tech.prirelix.global.domain.entity.money.Amount

import app.binding6.FullScreenBinding

class SendingAmountUpdateHandler(private val binding: FullScreenBinding) :
    (Amount) -> Unit {

    override fun invoke(amount: Amount) {
        binding.sendingAmount.setAmount(amount.value, true)
    }
}

/*
 * Callback that writes an amount's value into the bound screen's receiving amount field.
 */
package app.transfer

import tech.prirelix.global.domain.entity.money.Amount

import app.binding6.FullScreenBinding

class ReceivingAmountUpdateHandler(private val binding: FullScreenBinding) :
    (Amount) -> Unit {

    override fun invoke(amount: Amount) {
        binding.receivingAmount.setAmount(amount.value, true)
    }
}

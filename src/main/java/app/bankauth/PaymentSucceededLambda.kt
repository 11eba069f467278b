/*
 * Submits the current transaction item under the payment id when one is set, then emits its
 * amount, which is null when no item is set.
 */
package app.bankauth

internal suspend fun PaymentAuthViewModel.paymentSucceededLambda(paymentId: String) {
    transactionItem.value?.let { paymentRepository.submitPayment(paymentId, it) }
    val item = transactionItem.value
    amount.value = item?.paymentData?.amount
}

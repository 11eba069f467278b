/*
 * Sends the add-card request with the view model's token and the captured card details, then hands
 * the result to handlePaymentResult. An exception from searchPayments leaves invoke before any
 * event is emitted.
 */
package app.topup.debit

class GoNextSuspendLambda(private val viewModel: DebitCardViewModel, private val cardNumber: String, private val expiryMonth: Int, private val expiryYear: Int, private val cardholderName: String) {
    suspend fun invoke() {
        return viewModel.run {
            // The this@ qualifiers make sure this object's captured values are used rather than
            // view model members.
            val result = debitCardRepository.searchPayments(token.orEmpty(), this@GoNextSuspendLambda.cardNumber, this@GoNextSuspendLambda.expiryMonth, this@GoNextSuspendLambda.expiryYear, cardholderName)
            handlePaymentResult(result, this@GoNextSuspendLambda.cardNumber, cardholderName)
        }
    }
}

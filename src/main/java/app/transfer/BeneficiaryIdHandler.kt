/*
 * Callback storing each received id into the view model's beneficiaryId.
 */
package app.transfer

class BeneficiaryIdHandler(private val receiver: QuoteViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        receiver.beneficiaryId.value = id
    }
}

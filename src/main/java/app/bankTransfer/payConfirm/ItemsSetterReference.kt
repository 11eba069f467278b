/*
 * Function value that replaces the adapter's items with each list it receives.
 */
package app.bankTransfer.payConfirm

class ItemsSetterReference(private val receiver: BeneficiaryItemsAdapter) : (List<BeneficiaryDetailsModel>) -> Unit {

    override fun invoke(items: List<BeneficiaryDetailsModel>) {
        receiver.items = items
    }
}

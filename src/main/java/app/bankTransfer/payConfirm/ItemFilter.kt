/*
 * Claims an item for this delegate only when it is a BeneficiaryDetailsModel; the list and
 * position are ignored.
 */
package app.bankTransfer.payConfirm

internal object BeneficiaryItemFilter : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, positon: Int): Boolean {
        return item is BeneficiaryDetailsModel
    }
}

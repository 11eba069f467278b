/*
 * Claims any item that is a FeeDetailsModel, whatever its position.
 */
package app.payment.fees

object FeeDetailsItemMatcher : Function3<Any?, List<FeeDetailsModel>, Int, Boolean> {

    override fun invoke(
        item: Any?,
        items: List<FeeDetailsModel>,
        position: Int,
    ) = item is FeeDetailsModel
}

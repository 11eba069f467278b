/*
 * Forwards a clicked id to the adapter's current detailsCallback and does nothing when that
 * callback is null.
 */
package beneficiaryList

class DetailsClickLambda(
    val owner: BeneficiaryListAdapter
) : Function1<String, Unit> {

    override operator fun invoke(id: String) {
        owner.detailsCallback?.invoke(id)
    }
}

/*
 * Forwards a clicked id to the adapter's current removeCallback and does nothing when that
 * callback is null.
 */
package beneficiaryList

class RemoveClickLambda(
    val owner: BeneficiaryListAdapter
) : Function1<String, Unit> {

    override operator fun invoke(id: String) {
        owner.removeCallback?.invoke(id)
    }
}

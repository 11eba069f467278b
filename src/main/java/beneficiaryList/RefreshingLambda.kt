/*
 * Turns the binding's refresh layout indicator on or off from the Boolean it receives.
 */
package beneficiaryList

import app.binding6.RefreshListBinding

class RefreshingLambda(
    val binding: RefreshListBinding
) : Function1<Boolean, Unit> {

    override operator fun invoke(isRefreshing: Boolean) {
        binding.refreshLayout.setRefreshing(isRefreshing)
    }
}

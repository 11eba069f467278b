/*
 * Copies the identifier of each received identity into the fragment view model's pendingRequestId,
 * which starts the payment of the stored request there.
 */
package feature.requestmoney

import auth.AuthIdentity
import tech.prirelix.global.feature.fenberen.request.RequestMoneyFragment

internal class ManagePendingRequestHandler(private val fragment: RequestMoneyFragment) : Function1<AuthIdentity, Unit> {

    override fun invoke(event: AuthIdentity) {
        fragment.viewModel.pendingRequestId.setValue(event.identifier)
    }
}

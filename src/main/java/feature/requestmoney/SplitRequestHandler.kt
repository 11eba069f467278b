/*
 * Navigates from the request fragment to the screen that manages a pending request, carrying only
 * the request's id.
 */
package feature.requestmoney

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest
import tech.prirelix.global.feature.fenberen.request.RequestMoneyFragment

internal class SplitRequestHandler(private val fragment: RequestMoneyFragment) : Function1<FenbeRenRequest, Unit> {

    override fun invoke(request: FenbeRenRequest) {
        fragment.navigateSafely(ToManagePendingRequest(request.id))
    }
}

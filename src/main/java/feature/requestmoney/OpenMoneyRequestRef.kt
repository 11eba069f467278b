/*
 * Stores each received request in the view model's requestChannel, where the payment step later
 * reads it back.
 */
package feature.requestmoney

import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

internal class OpenMoneyRequestRef(private val receiver: RequestMoneyViewModel) : Function1<FenbeRenRequest, Unit> {

    override fun invoke(request: FenbeRenRequest) {
        receiver.requestChannel.setValue(request)
    }
}

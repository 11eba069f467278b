package feature.requestmoney

import requestevents.ManagePendingRequestEvent

internal class ManagePendingRequestHandler(private val fragment: RequestMoneyFragment) : Function1<ManagePendingRequestEvent, Unit> {

    /**
     * Assumes the fragment's viewModel is a RequestMoneyViewModel; the cast throws otherwise.
     */
    override fun invoke(event: ManagePendingRequestEvent) {
        (fragment.viewModel as RequestMoneyViewModel).pendingRequestId.setValue(event.requestId)
    }
}

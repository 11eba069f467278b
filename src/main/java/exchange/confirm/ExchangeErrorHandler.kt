package exchange.confirm

import androidx.lifecycle.viewModelScope
import exchangeevent.ExchangeRequestEvent
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment

class ExchangeErrorHandler(private val fragment: ExchangeConfirmFragment) : Function1<ExchangeRequestEvent, Unit> {

    override fun invoke(event: ExchangeRequestEvent) {
        val vm = fragment.getViewModel<ExchangeConfirmViewModel>()

        // Collection runs in viewModelScope, so it survives view recreation and stops when the
        // view model is cleared.
        vm.launchCollecting(
            vm.viewModelScope,
            vm.loading,
            false,
            ExchangeRequestCallback(vm),
            null,
            null,
            ExchangeRequestSender(vm, event.requestId)
        )
    }
}

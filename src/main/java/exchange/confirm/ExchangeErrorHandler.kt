/*
 * Given an auth identity, it runs the exchange request in the fragment view model's viewModelScope
 * through the execute helper. The helper gets errorListener, true and an ExchangeRequestCallback
 * for the view model, and its block sends an ExchangeRequestSender built from the view model and
 * the identity's identifier.
 */
package exchange.confirm

import androidx.lifecycle.viewModelScope
import auth.AuthIdentity
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment

class ExchangeErrorHandler(private val fragment: ExchangeConfirmFragment) : Function1<AuthIdentity, Unit> {

    override fun invoke(event: AuthIdentity) {
        val vm = fragment.viewModel

        with(vm) {
            viewModelScope.execute(
                errorListener,
                true,
                ExchangeRequestCallback(vm),
                null,
                null,
            ) { ExchangeRequestSender(vm, event.identifier.orEmpty()).send() }
        }
    }
}

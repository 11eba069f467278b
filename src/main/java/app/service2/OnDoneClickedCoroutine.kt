/*
 * Loads the default account and turns its balance into the screen's next event.
 */
package app.service2

import state.ContentState
import java.math.BigDecimal

suspend fun CardIssuedFragmentViewModel.onDoneClickedCoroutine() {
    repository.getDefaultExchangeRate()
        .catchByViewModel(labelSource, viewState)
        .collect { account ->
            viewState.value = ContentState.CONTENT
            // A positive balance fires topupEvent only. A zero or negative balance forwards the
            // current cardDesign instead.
            if (account.balance.value > BigDecimal.ZERO) {
                topupEvent.value = Unit
                return@collect
            }

            designEvent.value = cardDesign.value
        }
}

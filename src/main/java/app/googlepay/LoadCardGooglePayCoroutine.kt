/*
 * Loads the card data shown on the Google Pay screen into the view model's LiveData, switching the
 * screen state from LOADING to CONTENT.
 */
package app.googlepay

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.card.AccountCardId
import state.ContentState

@Suppress("UNCHECKED_CAST")
suspend fun loadCardGooglePay(
    viewModel: CardGooglePayViewModel,
    cardId: String,
    accountId: String,
    theme: Resources.Theme,
) {
    viewModel.screenState.setValue(ContentState.LOADING)

    // accountId goes first here, which is the reverse of this function's parameter order.
    val accountCardIdModel =
        AccountCardId(
            accountId,
            cardId,
        )

    val userStatus = viewModel.userRepository.observeUserStatus(accountCardIdModel)
    with(viewModel) {
        // Errors from the flow are routed to the view model's error listener and screen state, and
        // are also passed to handleWalletError with the theme.
        userStatus.catchByViewModel(
            viewModel.errorListener,
            viewModel.screenState,
        ) {
            viewModel.handleWalletError(it, viewModel.screenState, theme)
        }
    }.collect {
        (viewModel.cardDetails as MutableLiveData<Any?>).setValue(it.first)
        viewModel.cardDesign.setValue(it.first.designType)
        (viewModel.provisioningDetails as MutableLiveData<Any?>).setValue(it.second)
        // CONTENT is set only after the card details, design and provisioning details have been
        // stored, so observers already have the data when the state changes.
        viewModel.screenState.setValue(ContentState.CONTENT)
    }
}

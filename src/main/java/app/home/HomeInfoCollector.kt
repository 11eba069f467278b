/*
 * Pushes one account's home screen state into the shared view model. When isPrimary is true for
 * the account, it resets hasActiveCard, shows a single Loading placeholder and launches
 * ObserveCardsStep under the key "cards" in viewModelScope. Otherwise it marks another account as
 * opened and clears the card list. In both cases it publishes the account id and the labels bound
 * with the theme's resources.
 */
package app.home

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.state.UiState
import home.account.AccountLabels
import java.util.Collections
import models.Account
import util2.isPrimary

class HomeInfoCollector(private val scope: Pair<Account,
        Resources.Theme>,
                        private val viewModel: HomeViewModel
) {

    fun collect() {
        scope.let { (account, theme) ->
            if (account.isPrimary()) {
                viewModel.hasActiveCard.setValue(HomeState.Initial)
                val accountNumber = account.accountNumber
                viewModel.cardList.setValue(Collections.singletonList(UiState.Loading))
                viewModel.jobs.launch(
                    "cards",
                    viewModel.viewModelScope,
                ) { ObserveCardsStep(viewModel, accountNumber).run() }
            }
            else {
                viewModel.hasActiveCard.setValue(HomeState.OtherAccountOpened)
                viewModel.cardList.setValue(null)
            }
            viewModel.errorMessages.setValue(account.accountId)
            viewModel.accountDetails.setValue(AccountLabels(viewModel.amountFormatter).apply { bind(account, theme.resources) })
        }
    }
}

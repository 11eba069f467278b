/*
 * Reacts to a bank provider row tap: it sets the view model's state to loading, then launches
 * onBankProviderClicked for that item in viewModelScope under the "getProviderData" key.
 */
package tech.prirelix.global.feature.topUp.bankAccount.provider

import androidx.lifecycle.viewModelScope
import bankaccount.provider.ui.BankProvidersItem
import bankaccount.provider.ui.BankProvidersViewModel
import state.ContentState

class BankProviderClickFunction(private val viewModel: BankProvidersViewModel) : Function1<BankProvidersItem, Unit> {
    override fun invoke(item: BankProvidersItem) {
        viewModel.state.setValue(ContentState.LOADING)
        viewModel.jobs.launch("getProviderData", viewModel.viewModelScope) { viewModel.onBankProviderClicked(item) }
    }
}

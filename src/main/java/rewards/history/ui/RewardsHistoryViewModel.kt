/*
 * Loads reward history as soon as the view model is created and exposes the entries together with
 * a load state. The init block launches a tagged job in viewModelScope. That job sets LOADING,
 * then collects the repository flow. Each emission switches the state to CONTENT and publishes the
 * list. Errors go through catchByViewModel, which is given the error listener and the state data.
 */
package rewards.history.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.WalletService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.collect
import model.HistoryEntry

class RewardsHistoryViewModel(
    private val dispatcher: ErrorListener,
    private val repository: WalletService
) : BaseViewModel() {
    private val itemsData = MutableLiveData<List<HistoryEntry>>()
    private val stateData = MutableLiveData<ContentState>()

    val state: LiveData<ContentState> = stateData
    val items: LiveData<List<HistoryEntry>> = itemsData

    init {
        jobs.launch(
            tag = "getRewardsHistory",
            scope = viewModelScope
        ) {
            stateData.value = ContentState.LOADING

            repository.observeWallets()
                .catchByViewModel(dispatcher, stateData)
                .collect {
                    stateData.value = ContentState.CONTENT
                    itemsData.value = it
                }
        }
    }
}

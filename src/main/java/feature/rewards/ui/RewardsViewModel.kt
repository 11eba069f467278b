/*
 * Exposes the default wallet's data to the rewards screen through LiveData and builds a themed
 * points label. The init block starts a tagged job that sets LOADING, then on each emission
 * switches to CONTENT and updates the reward items, pending items and point total. Errors go
 * through catchByViewModel with the dispatcher and the UI state. refresh clears and reloads
 * wallets while toggling the refreshing flag, and clicking a task selects its wallet and then
 * refreshes.
 */
package feature.rewards.ui

import androidx.lifecycle.LiveData
import error.presentation.Retryable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import app.livedata.combine2
import model.RewardTask
import rewards.pendingItems
import rewards.pointsTotal
import rewards.rewardItems
import app.di.component2.WalletService
import state.ContentState
import tech.prirelix.global.R

class RewardsViewModel(
    val dispatcher: ErrorListener,
    val repository: WalletService,
    val formatter: AmountFormatter
) : BaseViewModel(), Retryable {

    /**
     * These backing fields are exposed read-only below. _points has no public view and only feeds
     * the label.
     */
    val _uiState = MutableLiveData<ContentState>()
    val _rewardItems = MutableLiveData<List<RewardTask>>()
    val _points = MutableLiveData<Int>()
    val _pointsLabel = MutableLiveData<String>()
    val _isRefreshing = MutableLiveData<Boolean>()
    val _items = MutableLiveData<List<RewardTask>>()
    
    val uiState: LiveData<ContentState> = _uiState
    val rewardItems: LiveData<List<RewardTask>> = _rewardItems
    val items: LiveData<List<RewardTask>> = _items
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    val pointsLabel: LiveData<String> = _pointsLabel

    val historyEvent = SingleLiveEvent<Unit>()
    val redeemEvent = SingleLiveEvent<Unit>()
    val taskDetailsEvent = SingleLiveEvent<String>()

    init {
        // Starts as an empty list, so the null check in onItemClicked passes even before the first
        // emission.
        _rewardItems.value = emptyList()
        jobs.launch(tag = "getTasks", scope = viewModelScope) {
            _uiState.value = ContentState.LOADING
            repository.observeDefaultWallet()
                .catchByViewModel(
                    errorHandler = dispatcher,
                    liveData = _uiState
                )
                .collect { data ->
                    _uiState.value = ContentState.CONTENT
                    _rewardItems.value = data.rewardItems
                    _items.value = data.pendingItems
                    _points.value = data.pointsTotal
                }
        }

        // The label is formatted with the theme's resources and the point total that are passed to
        // this lambda.
        combine2(themeLiveData, _points) { theme, points ->
            _pointsLabel.value = theme.resources.getString(R.string.rewards_label_taskPoints_plural_, formatter.formatInteger(points))
        }
    }

    fun refresh() {
        execute(
            scope = viewModelScope,
            errorHandler = dispatcher,
            block = {
                repository.clearWallets()
                repository.refreshWallets()
            },
            onStart = { _isRefreshing.value = true },
            onFinally = { _isRefreshing.value = false }
        )
    }

    val onItemClicked = { task: RewardTask ->
        if (rewardItems.value != null && task != null) {
            execute(scope = viewModelScope, errorHandler = dispatcher) {
                repository.selectWallet(task.id)
            }
            refresh()
        }
    }
}

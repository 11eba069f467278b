package app.carbooking

import androidx.lifecycle.MutableLiveData
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import state.ContentState

/**
 * The flow with its errors caught by the view model: an error puts the state into ERROR (with the
 * error to show) and ends the flow.
 */
fun <T> collectFlow(
    viewModel: BaseViewModel,
    flow: Flow<T>,
    errorHandler: ErrorListener,
    stateUpdater: MutableLiveData<ContentState>
): Flow<T> = with(viewModel) { flow.catchAndLoad(errorHandler, stateUpdater) }

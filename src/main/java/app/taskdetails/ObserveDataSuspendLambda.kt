package app.taskdetails

import androidx.lifecycle.MutableLiveData
import state.ContentState

// Define the function to observe data
suspend fun observeData(
    viewModel: TaskDetailsViewModel,
    taskId: String
): Unit {
    // Update the view state to loading
    viewModel.viewState.setValue(ContentState.LOADING)

    val walletFlow = viewModel.session.getWallet(taskId)
    // Each RewardTask emitted goes to ObserveDataCollector, which replaces the loading state with
    // CONTENT.
    @Suppress("UNCHECKED_CAST")
    val dataFlow = viewModel.catchByViewModel(walletFlow, viewModel.dataSource, viewModel.viewState as MutableLiveData<ContentState>)

    // Collect data and update state
    dataFlow.collect(
        ObserveDataCollector(viewModel)
    )
}

/** [observeData] as the task FeatureEventObserver hands to the view model's jobs. */
class ObserveDataSuspendLambda(
    private val viewModel: TaskDetailsViewModel,
    private val taskId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() = observeData(viewModel, taskId)
}

/*
 * Takes each task the details flow emits and spreads it over the view model's LiveData. It marks
 * the content as loaded, stores the task, then reads taskDetails back, so a null task clears the
 * progress bounds and the description.
 */
package app.taskdetails

import model.RewardTask
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataCollector(private val viewModel: TaskDetailsViewModel) : FlowCollector<RewardTask?> {
    override suspend fun emit(value: RewardTask?): Unit {
        viewModel.viewState.setValue(ContentState.CONTENT)
        viewModel.taskDetails.setValue(value)
        viewModel.fromProgress.setValue(viewModel.taskDetails.value?.fromProgress)
        viewModel.toProgress.setValue(viewModel.taskDetails.value?.toProgress)
        viewModel.taskDescription.setValue(viewModel.taskDetails.value?.description)
    }
}

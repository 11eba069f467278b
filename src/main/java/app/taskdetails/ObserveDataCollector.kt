package app.taskdetails

import app.rewards.RewardTask
import app.ui.state.ContentState
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataCollector(private val viewModel: TaskDetailsViewModel) : FlowCollector<RewardTask> {
    override suspend fun emit(value: RewardTask): Unit {
        // CONTENT is set before the task fields. Progress and description are then read back
        // through taskDetails, not taken from value directly.
        viewModel.viewState.m(ContentState.CONTENT)
        viewModel.taskDetails.m(value)
        viewModel.fromProgress.m(viewModel.taskDetails.d()?.fromProgress)
        viewModel.toProgress.m(viewModel.taskDetails.d()?.toProgress)
        viewModel.taskDescription.m(viewModel.taskDetails.d()?.description)
    }
}

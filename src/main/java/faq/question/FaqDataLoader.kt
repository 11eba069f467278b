package faq.question

import app.faq3.FaqData
import state.ContentState

/**
 * Encapsulates the logic for loading FAQ data and updating ViewModel states.
 *
 * @property viewModel The ViewModel to update states and data.
 * @property faqId The ID of the FAQ for which data needs to be loaded.
 */
class FaqDataLoader(private val viewModel: FaqQuestionViewModel, private val faqId: String) : suspend () -> Unit {

    /** The view model's jobs run the loader as a task (TaggedObserver tag 12). */
    override suspend operator fun invoke() = load()

    /**
     * Loads FAQ data and sets it to the ViewModel.
     */
    suspend fun load() {
        // LOADING is set before the repository call, so the UI shows progress for the whole fetch.
        viewModel.events.value = ContentState.LOADING

        val scope = viewModel.faqRepository.getNotifications()
        with(viewModel) { scope.catchByViewModel(viewModel.dispatcher, viewModel.events) }
                .collect(GroupByCategoryCollector(FaqSelectCollector(viewModel, faqId), faqId))
    }

    /**
     * Collects and processes FAQ data items.
     * Updates ViewModel properties based on the FAQ data.
     *
     * @property viewModel The ViewModel to update with FAQ data.
     * @property faqId The ID of the FAQ to select.
     */
    class FaqSelectCollector(private val viewModel: FaqQuestionViewModel, private val faqId: String) :
        kotlinx.coroutines.flow.FlowCollector<List<FaqData>> {

        /**
         * Processes and updates the ViewModel with the collected FAQ data.
         *
         * @param value The list of FAQ data items to process.
         */
        override suspend fun emit(value: List<FaqData>) {
            // Throws NoSuchElementException if no item matches faqId. The grouped list from
            // GroupByCategoryCollector always contains the selected item, because it was grouped
            // by that item's type.
            viewModel.selectedQuestion.value = value.first { it.faqId == faqId }
            // The selected question is removed, so the list holds only the other questions in its
            // category.
            viewModel.faqList.value = value.filter { it.faqId != faqId }
            // CONTENT is set last, so observers see it only after both values are assigned.
            viewModel.events.value = ContentState.CONTENT
        }
    }
}

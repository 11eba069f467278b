/*
 * Shows loading, then appends every list emitted by searchRepository.getNotifications() to allFaqs
 * and switches to content after each emission.
 */
package faqsearch

import state.ContentState

suspend fun FaqSearchViewModel.loadData() {
    viewState.value = ContentState.LOADING

    searchRepository.getNotifications()
        .catchByViewModel(analytics, viewState)
        .collect {
            allFaqs.addAll(it)
            viewState.value = ContentState.CONTENT
        }
}

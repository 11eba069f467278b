package faqsearch

import state.ContentState

suspend fun FaqSearchViewModel.loadData() {
    viewState.value = ContentState.LOADING

    searchRepository.getFaqs()
        .handleErrors(analytics, viewState)
        .collect {
            // Appends each emission to allFaqs without clearing it, then shows content.
            allFaqs.addAll(it)
            viewState.value = ContentState.CONTENT
        }
}

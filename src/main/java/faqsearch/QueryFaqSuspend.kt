/*
 * Filters the loaded FAQs off the main thread, publishes the matches to faqResults, then picks the
 * view state from the result and query.
 */
package faqsearch

import android.content.res.Resources
import app.faq.faqTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ContentState

suspend fun FaqSearchViewModel.queryFaq(query: String, resources: Resources) {
    viewState.value = ContentState.LOADING

    val result = withContext(Dispatchers.IO) {
        allFaqs.filter {
            // The match ignores case, so "visa" matches "VISA card", and an empty query matches
            // every title.
            faqTitle(resources, it).contains(query, true)
        }
    }
    faqResults.value = result

    // The empty state is only shown once a query has been entered
    viewState.value =
        if (result.isEmpty() && query.isNotEmpty()) ContentState.EMPTY
        else ContentState.CONTENT
}

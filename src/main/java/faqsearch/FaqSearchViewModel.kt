/*
 * Holds the FAQ search state by combining searchQuery with themeLiveData. Each emission either
 * filters allFaqs by title for a non-empty trimmed query or, when the query is empty or allFaqs is
 * empty, publishes an empty result. Both paths set viewState to CONTENT.
 */
package faqsearch

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.faq3.FaqData
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.faq.faqTitle
import app.livedata.combine2
import app.di.component2.NotificationRepository
import app.di.component2.NotificationService
import state.ContentState
import app.ui.base.BaseViewModel
import faqsearch.loadData as loadFaqData

class FaqSearchViewModel(
    val searchRepository: NotificationRepository,
    val faqRepository: NotificationService,
    val analytics: ErrorListener
) : BaseViewModel() {

    val allFaqs: MutableList<FaqData> = mutableListOf()

    val faqResults: MutableLiveData<List<FaqData>> = MutableLiveData()
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val navigationEvents: SingleLiveEvent<NavDirections> = SingleLiveEvent()
    val viewState: MutableLiveData<ContentState> = MutableLiveData()

    init {
        searchQuery.value = ""

        combine2(searchQuery, themeLiveData) { query, theme ->

            if (query.isNotEmpty() && allFaqs.isNotEmpty()) {
                // The query is trimmed only for matching, so "  card " is searched as "card". A
                // query of only spaces passes isNotEmpty, trims to empty, and then matches every
                // title.
                faqData(query.trim(), theme.resources)
            } else {
                faqResults.value = emptyList()
                viewState.value = ContentState.CONTENT
            }

        }

        loadData()
    }

    private fun loadData() {
        // The FAQ is the one bundled with the app; errors go to the view state.
        jobs.launch("loadData", viewModelScope) {
            loadFaqData()
            // Reassigning the current query after the load makes the combined search run again.
            searchQuery.value = searchQuery.value
        }
    }

    private fun faqData(query: String, resources: Resources) {
        jobs.launch("faqData", viewModelScope) {
            viewState.value = ContentState.CONTENT
            try {
                // Titles are resolved with the theme's resources and matched case-insensitively.
                // Any exception here leaves an empty result.
                val results = allFaqs.filter { faqItem ->
                    val title = faqTitle(resources, faqItem)
                    title.contains(query, ignoreCase = true)
                }
                faqResults.value = results
            } catch (e: Exception) {
                faqResults.value = emptyList()
            }
        }
    }
}

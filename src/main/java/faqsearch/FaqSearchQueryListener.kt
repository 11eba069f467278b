/*
 * Copies each text change and each submitted query into the fragment view model's searchQuery.
 * Both methods return true, telling the SearchView the event is handled.
 */
package faqsearch

import androidx.appcompat.widget.SearchView
import tech.prirelix.global.feature.faq.search.FaqSearchFragment

class FaqSearchQueryListener (private val fragment: FaqSearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {

        fragment.viewModel.searchQuery.value = newText

        return true

    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        fragment.viewModel.searchQuery.value = query

        return true

    }

}

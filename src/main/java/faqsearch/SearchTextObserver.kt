/*
 * Stores each observed query on the fragment's adapter and rebinds every row so the highlights
 * follow the query.
 */
package faqsearch

import tech.prirelix.global.feature.faq.search.FaqSearchFragment

class SearchTextObserver(private val fragment: FaqSearchFragment): (String?) -> Unit {

    override fun invoke(t: String?) {

        val adapter = fragment.searchAdapter.value!!

        adapter.searchQuery = t

        adapter.notifyDataSetChanged()

    }
}

/*
 * Pushes each observed FAQ list, null included, into the fragment's search adapter, which must
 * already exist.
 */
package faqsearch

import app.faq3.FaqData
import tech.prirelix.global.feature.faq.search.FaqSearchFragment

class FaqListObserver(private val fragment: FaqSearchFragment): (List<FaqData>?) -> Unit {

    override fun invoke(t: List<FaqData>?) {
        fragment.searchAdapter.value!!.submitFaqs(t)
    }
}

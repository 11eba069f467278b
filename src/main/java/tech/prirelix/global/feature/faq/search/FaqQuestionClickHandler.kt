/*
 * Turns a tapped FAQ entry into navigation by posting a ToQuestionAction, built from the entry's
 * faqId, to the view model's navigationEvents.
 */
package tech.prirelix.global.feature.faq.search

import app.faq3.FaqData
import faqsearch.FaqSearchViewModel
import faqsearch.ToQuestionFragment as ToQuestionAction

class FaqQuestionClickHandler(private val viewModel: FaqSearchViewModel) :
    (FaqData) -> Unit {

    override fun invoke(faqData: FaqData) {
        viewModel.navigationEvents.value = ToQuestionAction(faqData.faqId)
    }
}

/*
 * A function value that hands FAQ entries to the fragment's adapter through submitList.
 */
package app.faq2

import app.faq3.FaqData
import tech.prirelix.global.feature.faq.questionslist.FaqQuestionsListFragment

class SubmitListLambda(private val fragment: FaqQuestionsListFragment) : (List<FaqData>) -> Unit {
    /**
     * questionsAdapter must be a FaqQuestionsAdapter, or the cast throws.
     */
    override fun invoke(items: List<FaqData>) =
        (fragment.questionsAdapter as FaqQuestionsAdapter).submitList(items)
}

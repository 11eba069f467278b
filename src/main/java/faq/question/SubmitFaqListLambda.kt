/*
 * Adapts a FaqQuestionFragment into a function that hands a possibly null FaqData list to its
 * relatedAdapter; the cast fails unless that adapter is a FaqQuestionsAdapter.
 */
package faq.question

import app.faq2.FaqQuestionsAdapter
import app.faq3.FaqData
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.faq.question.FaqQuestionFragment

internal class SubmitFaqListLambda(val fragment: FaqQuestionFragment) : Lambda<Unit>(1),
        Function1<List<FaqData>?, Unit> {
    override fun invoke(questions: List<FaqData>?) {
        (fragment.relatedAdapter as FaqQuestionsAdapter).submitList(
                questions)
    }

}

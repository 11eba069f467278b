/*
 * Turns a fragment's navigateSafely into a plain function value that takes NavDirections and
 * passes them straight through.
 */
package app.faq2

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.faq.questionslist.FaqQuestionsListFragment

class NavigateToQuestionLambda(private val fragment: FaqQuestionsListFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}

/*
 * A function object that, when invoked, moves the quiz completion fragment along the toCloseFlow
 * action through navigateSafely. Its argument is unused.
 */
package app.quiz.completion

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

internal class NavigateToCloseFlow(private val fragment: QuizCompletionFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCloseFlow))
    }
}

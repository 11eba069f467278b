/*
 * Navigation directions to the quiz summary destination, carrying both the quiz id and the test
 * id.
 */
package education.quiz.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuizSummaryAction(
    val quizId: String,
    val testId: String
) : NavDirections {

    override val actionId: Int get() = R.id.toQuizSummary

    /**
     * Builds a new Bundle on every read, with the values under the keys "quizId" and "testId".
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("quizId", quizId)
        putString("testId", testId)
    }

    override fun toString(): String = "ToQuizSummary(quizId=$quizId, testId=$testId)"
}

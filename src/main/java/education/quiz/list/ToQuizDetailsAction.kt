/*
 * Navigation directions to the quiz details destination, carrying the quiz id.
 */
package education.quiz.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuizDetailsAction(
    val quizId: String
) : NavDirections {

    override val actionId: Int get() = R.id.toQuizDetails

    /**
     * Builds a new Bundle on every read, holding the quiz id under the key "quizId".
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("quizId", quizId)
    }

    override fun toString(): String = "ToQuizDetails(quizId=$quizId)"
}

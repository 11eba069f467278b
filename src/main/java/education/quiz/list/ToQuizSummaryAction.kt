package education.quiz.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuizSummaryAction(
    val quizId: String,
    val testId: String
) : NavDirections {

    override fun getActionId(): Int = R.id.toQuizSummary

    /**
     * The keys "quizId" and "testId" must match the destination's argument names. Both values are
     * never null.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("quizId", quizId)
        putString("testId", testId)
    }

    override fun toString(): String = "ToQuizSummary(quizId=$quizId, testId=$testId)"
}

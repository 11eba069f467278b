package education.quiz.list

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuizDetailsAction(
    val quizId: String
) : NavDirections {

    override fun getActionId(): Int = R.id.toQuizDetails

    override fun getArguments(): Bundle = Bundle().apply {
        // The key "quizId" must match the argument name that the destination reads.
        putString("quizId", quizId)
    }

    override fun toString(): String = "ToQuizDetails(quizId=$quizId)"
}

/*
 * Describes the navigation to the completion destination: its action id is R.id.toCompletion and
 * its arguments are a fresh Bundle holding quizId and testId under those key names, built on every
 * access.
 */
package education.quiz.questions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToCompletionDirections(val quizId: String, val testId: String) : NavDirections {
    @get:IdRes
    override val actionId: Int
        get() = R.id.toCompletion

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("quizId", this.quizId)
            result.putString("testId", this.testId)
            return result
        }

    override fun toString(): String = "ToCompletion(quizId=$quizId, testId=$testId)"
}

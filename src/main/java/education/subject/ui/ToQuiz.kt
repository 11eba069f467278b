/*
 * Navigation action to the quiz screen, placing the id under the key quizId in a bundle that is
 * rebuilt on each read of arguments.
 */
package education.subject.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuiz(
        val quizId: String
) : NavDirections {

    override val actionId = R.id.toQuiz

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            bundle.apply {
                putString("quizId", quizId)
            }

            return bundle
        }
}

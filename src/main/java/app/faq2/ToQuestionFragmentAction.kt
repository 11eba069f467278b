/*
 * A navigation action to the question screen that carries the chosen question's id.
 */
package app.faq2

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuestionFragment(val questionId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.toQuestionFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, holding the id under the key "questionId".
            val result = Bundle()
            result.putString("questionId", this.questionId)
            return result
        }
}

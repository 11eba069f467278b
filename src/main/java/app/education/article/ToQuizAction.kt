/*
 * Navigation directions for the toQuiz action, carrying one quizId under the "quizId" key. Each
 * read of arguments builds a new Bundle, and equality and hashing depend on quizId only.
 */
package app.education.article

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToQuizAction(val quizId: String) : NavDirections {

    override val actionId: Int get() {
        return R.id.toQuiz
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("quizId", this.quizId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToQuizAction) return false

        if (quizId != other.quizId) return false

        return true
    }

    override fun hashCode(): Int {
        return quizId.hashCode()
    }

    override fun toString(): String {
        return "ToQuiz(quizId=$quizId)"
    }
}

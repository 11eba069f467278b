/*
 * Builds the navigation action toward quizzes; a null subjectId is still put under its key, as a
 * null string.
 */
package app.lansadex

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuizzes(
    val subjectId: String? = null
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("subjectId", this.subjectId)
        return result
    }

    override val actionId: Int get() {
        return R.id.toQuizzes
    }
}

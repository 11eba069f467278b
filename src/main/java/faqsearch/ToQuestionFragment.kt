/*
 * Navigation action to the toQuestionFragment destination. Each read of arguments builds a new
 * Bundle that carries questionId under the same key name.
 */
package faqsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuestionFragment(
    val questionId: String
    ) : NavDirections {

    override val actionId = R.id.toQuestionFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("questionId", this.questionId)
            return __result
        }
}

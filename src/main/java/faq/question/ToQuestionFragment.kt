/*
 * Navigation action to a question screen that builds a fresh Bundle holding the id under
 * "questionId", the key FaqQuestionFragmentArgs.fromBundle requires.
 */
package faq.question

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuestionFragment(val questionId: String): NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("questionId", questionId)
            }
        override val actionId =  R.id.toQuestionFragment
    }

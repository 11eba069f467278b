/*
 * Reads the required quiz id from navigation arguments into a typed value, failing rather than
 * defaulting.
 */
package education.quiz.questions

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizQuestionsFragmentArgs(
    val quizId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizQuestionsFragmentArgs {
            // Set before any value is read from the bundle.
            bundle.classLoader = QuizQuestionsFragmentArgs::class.java.classLoader
            val __quizId : String?
            if (bundle.containsKey("quizId")) {
                __quizId = bundle.getString("quizId")
                if (__quizId == null) {
                    throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
            }
            return QuizQuestionsFragmentArgs(__quizId
            )
        }
    }
}

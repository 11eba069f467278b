/*
 * Holds the two required string ids of the quiz completion summary screen and reads them from a
 * navigation Bundle. fromBundle throws IllegalArgumentException when a key is missing and also
 * when a key is present with a null value. A constructed instance therefore always has both ids.
 */
package app.quiz.summary

import android.os.Bundle
import androidx.navigation.NavArgs

public data class QuizCompletionSummaryFragmentArgs(
    public val quizId: String,
    public val testId: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): QuizCompletionSummaryFragmentArgs {
            bundle.classLoader = QuizCompletionSummaryFragmentArgs::class.java.classLoader
            return QuizCompletionSummaryFragmentArgs(
                quizId = when {
                    // quizId is checked first, so when both keys are missing only the quizId error
                    // is thrown.
                    bundle.containsKey("quizId") -> bundle.getString("quizId")
                    else -> throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value."),
                testId = when {
                    bundle.containsKey("testId") -> bundle.getString("testId")
                    else -> throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}

/*
 * Holds the quiz completion screen's two required string arguments, quizId and testId, and
 * rebuilds them from a Bundle. Equality, hash and text form cover both fields, with quizId first.
 */
package app.quiz.completion

import android.os.Bundle
import androidx.navigation.NavArgs

class QuizCompletionFragmentArgs(
    val quizId: String,
    val testId: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as QuizCompletionFragmentArgs

        if (quizId != other.quizId) return false
        if (testId != other.testId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = quizId.hashCode()
        // The hash uses the usual 31 multiplier, so both ids contribute and their order matters.
        result = 31 * result + testId.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuizCompletionFragmentArgs(" +
                "quizId=$quizId" +
                ", testId=$testId" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizCompletionFragmentArgs {
            // The class loader is set before any read, matching the other generated args classes.
            bundle.setClassLoader(QuizCompletionFragmentArgs::class.java.classLoader)
            val __quizId : String?
            if (bundle.containsKey("quizId")) {
                // getString yields null for a key mapped to null, and the check below turns that
                // into IllegalArgumentException.
                __quizId = bundle.getString("quizId")
                if (__quizId == null) {
                    throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both keys are required and quizId is checked first, so a bundle missing both
                // keys reports quizId.
                throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
            }
            val __testId : String?
            if (bundle.containsKey("testId")) {
                __testId = bundle.getString("testId")
                if (__testId == null) {
                    throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // testId follows the same rules as quizId: a missing key or a null value throws
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            return QuizCompletionFragmentArgs(__quizId, __testId)
        }
    }
}

/*
 * Reads the quiz details screen's argument from a navigation Bundle and refuses a bundle without
 * it.
 */
package app.quizdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Typed argument of the quiz details screen: the required, non-null quiz id.
 */
data class QuizDetailsFragmentArgs(
    val quizId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so its
            // contents unparcel with the app's classes.
            bundle.classLoader = QuizDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("quizId")) {
                throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected separately from a missing key.
            val quizId = bundle.getString("quizId")
                ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
            return QuizDetailsFragmentArgs(quizId)
        }
    }
}

/*
 * Navigation arguments for the quiz list screen, read from a Bundle in which subjectId may be
 * absent.
 */
package education.quiz.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizListFragmentArgs(
        val subjectId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizListFragmentArgs {
            // Makes the bundle unpack with this class's class loader before any value is read.
            bundle.setClassLoader(QuizListFragmentArgs::class.java.classLoader)
            // A missing key gives null, and so does a key stored with a null value.
            val subjectId = if (bundle.containsKey("subjectId")) bundle.getString("subjectId") else null
            return QuizListFragmentArgs(subjectId)
        }
    }
}

/*
 * Reads the required "questionId" string from a navigation argument Bundle into a typed holder,
 * throwing IllegalArgumentException when the key is absent or its value is null.
 */
package faq.question

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqQuestionFragmentArgs(val questionId: String): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqQuestionFragmentArgs {
            // Gives the bundle this class's class loader before any value is read from it.
            bundle.classLoader = FaqQuestionFragmentArgs::class.java.classLoader
            if(!bundle.containsKey("questionId")) {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            val questionId = bundle.getString("questionId")
            if (questionId == null) {
                throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
            }
            return FaqQuestionFragmentArgs(questionId = questionId)
        }
    }
}

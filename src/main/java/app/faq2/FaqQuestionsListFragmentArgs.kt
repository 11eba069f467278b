/*
 * Reads the required faqType string from a navigation argument Bundle.
 */
package app.faq2

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqQuestionsListFragmentArgs(
    val faqType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqQuestionsListFragmentArgs {
            bundle.setClassLoader(FaqQuestionsListFragmentArgs::class.java.classLoader)
            // A missing key and a null value both throw IllegalArgumentException, so a built
            // instance always holds a non-null faqType.
            if (!bundle.containsKey("faqType")) {
                throw IllegalArgumentException("Required argument \"faqType\" is missing and does not have an android:defaultValue")
            }
            val faqType = bundle.getString("faqType")
                ?: throw IllegalArgumentException("Argument \"faqType\" is marked as non-null but was passed a null value.")
            return FaqQuestionsListFragmentArgs(faqType)
        }
    }
}

/*
 * Rebuilds the subject fragment's single required navigation argument from a bundle, throwing
 * IllegalArgumentException when it cannot.
 */
package education.subject.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubjectFragmentArgs(
        val subjectId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectFragmentArgs {
            val javaClass = SubjectFragmentArgs::class.java

            // The bundle's class loader is set to this class's own loader before the key is looked
            // up.
            return if (bundle.apply { classLoader = javaClass.classLoader }.containsKey("subjectId")) {
                // A key that is present but holds null is rejected just like a missing key, so
                // subjectId is never null once parsing succeeds.
                val subjectId = bundle.getString("subjectId") ?: throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
                SubjectFragmentArgs(subjectId)
            } else {
                throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

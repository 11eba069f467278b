package education.subject.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import io.intercom.android.sdk.activities.a_2

data class SubjectFragmentArgs(
        val subjectId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectFragmentArgs {
            val javaClass = SubjectFragmentArgs::class.java

            return if (a_2.b(javaClass, bundle, "subjectId")) {
                // A present key holding null is rejected as well.
                val subjectId = bundle.getString("subjectId") ?: throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
                SubjectFragmentArgs(subjectId)
            } else {
                throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

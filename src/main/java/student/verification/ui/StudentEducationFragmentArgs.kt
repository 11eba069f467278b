/*
 * Reads the education screen's skipDocumentsUpload navigation argument from a Bundle.
 */
package student.verification.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StudentEducationFragmentArgs(
    val skipDocumentsUpload: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudentEducationFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(StudentEducationFragmentArgs::class.java.classLoader)
            val __skipDocumentsUpload : Boolean
            // A missing key yields false, matching the constructor default, so an empty bundle
            // gives skipDocumentsUpload = false.
            if (bundle.containsKey("skipDocumentsUpload")) {
                __skipDocumentsUpload = bundle.getBoolean("skipDocumentsUpload")
            } else {
                __skipDocumentsUpload = false
            }
            return StudentEducationFragmentArgs(__skipDocumentsUpload)
        }
    }
}

/*
 * Navigation directions to the education step. They carry skipDocumentsUpload under the key that
 * StudentEducationFragmentArgs.fromBundle reads, and build a new bundle on each read of arguments.
 */
package student.verification.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToEducationAction(
    val skipDocumentsUpload: Boolean = false,
) : NavDirections {
    override val actionId: Int get() = R.id.toEducation

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("skipDocumentsUpload", this.skipDocumentsUpload)
        return result
    }

    override fun toString(): String = "ToEducation(skipDocumentsUpload=$skipDocumentsUpload)"
}

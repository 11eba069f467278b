/*
 * Forwards a document Uri to the fragment's view model, which uploads it and picks the next
 * screen.
 */
package app.residency

import android.net.Uri
import tech.prirelix.global.feature.user.documents.residency.ProofResidencyFragment

class ProofResidencyUploadHandler(private val fragment: ProofResidencyFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.viewModel.uploadDocument(uri)
    }
}

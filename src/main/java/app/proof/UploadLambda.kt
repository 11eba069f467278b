/*
 * Function object that passes each received file Uri to uploadDocument on the fragment's view
 * model.
 */
package app.proof

import android.net.Uri
import tech.prirelix.global.feature.user.documents.ProofFragment

class UploadLambda(private val fragment: ProofFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val viewModel = this.fragment.viewModel
        viewModel.uploadDocument(uri)
    }
}

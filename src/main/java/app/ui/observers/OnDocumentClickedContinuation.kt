/*
 * Suspending step run when a document is clicked: it logs the document type, records the selection
 * on the view model, then opens that document.
 */
package app.ui.observers

import app.logging.Logger
import com.ixrevan.sns.core.data.model.Document

class OnDocumentClickedContinuation(
    private val document: Document,
    private val viewModel: SNSAppViewModel,
) {
    suspend fun invokeSuspend() {
        val message = "A user has clicked on document: " + document.type.value
        Logger.root.log(message)
        viewModel.updateSelectedDocument(document)
        viewModel.openDocument(document)
    }
}

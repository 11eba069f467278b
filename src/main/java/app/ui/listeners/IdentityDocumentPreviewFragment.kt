package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.applicant.Applicant
import com.ixrevan.sns.core.data.model.Document
import host.ActivityCallback
import viewmodel.BaseViewModel.Companion.ARGS_DOCUMENT

/**
 * The photo step of an identity document (the SDK's document preview screen): asks the camera for
 * the front side at once, and closes once the photos are sent. Arguments: the document
 * (ARGS_DOCUMENT) and the applicant ([ARGS_APPLICANT]).
 */
class IdentityDocumentPreviewFragment : PhotoDocumentPreviewFragment<IdentityDocumentViewModel>() {

    private val model: IdentityDocumentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val arguments = requireArguments()
                val document = checkNotNull(arguments.getParcelable<Document>(ARGS_DOCUMENT))
                val applicant = checkNotNull(arguments.getParcelable<Applicant>(ARGS_APPLICANT))
                val types = applicant.requiredIdDocs.docSets.firstOrNull { it.idDocSetType == document.type }?.types.orEmpty()
                // One accepted type is the only one the camera asks for.
                val onlyIdDoc = types.singleOrNull()
                return IdentityDocumentViewModel(
                    applicant, document, onlyIdDoc, types.firstOrNull() ?: document.type.value,
                    getServiceLocator().remoteRepository,
                ) as T
            }
        }
    }

    override fun getViewModel(): IdentityDocumentViewModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.done.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { (activity as? ActivityCallback)?.close() }
        }
        if (savedInstanceState == null) model.pickCurrentSide()
    }

    companion object {
        const val ARGS_APPLICANT = "ARGS_APPLICANT"
    }
}

package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.Applicant
import app.applicant.PhotoItem
import app.applicant2.DefaultableApplicantRepository
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper
import kotlinx.coroutines.launch

/**
 * The photos of an identity document: once every side is taken, each goes to the SDK server as the
 * document type [idDocType] of the applicant's country; the step is then in ([done]).
 */
class IdentityDocumentViewModel(
    applicant: Applicant,
    document: Document,
    onlyIdDoc: String?,
    private val idDocType: String,
    private val repository: DefaultableApplicantRepository,
) : PhotoDocumentViewModel(applicant, document, false, onlyIdDoc, true) {

    /** Set once the photos are sent. */
    val done = MutableLiveData<EventWrapper<Unit>>()

    override fun onPhotosTaken(photos: List<PhotoItem>) {
        actions.value = true
        viewModelScope.launch {
            try {
                photos.forEach { photo ->
                    val file = photo.file ?: return@forEach
                    repository.uploadDocument(applicant.id, idDocType, file, applicant.info?.country, photo.side)
                }
                done.value = EventWrapper(Unit)
            } catch (e: Exception) {
                errorEvent.value = EventWrapper(e)
            } finally {
                actions.value = false
            }
        }
    }
}

package cybelor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.Logger2
import repository.DocumentsRepository
import event.EventWrapper

/**
 * Loads the documents available for [selected] into [CybeLorViewModel._documentState].
 */
fun CybeLorViewModel.selectCountry(selected: String) = viewModelScope.launch {
    // Each call starts a new coroutine and earlier ones are not cancelled, so whichever load
    // finishes last sets the state.
    try {
        Logger2.tree.debug("onCountrySelected: $selected")
        Logger2.tree.debug("Documents: ${documentState}")
        // The extras come from saved state. A missing key yields null.
        _documentState.value = documentsRepository.load(
            DocumentsRepository.Request(
                selected,
                savedStateHandle["extra_applicant"],
                savedStateHandle["extra_document_type"],
            )
        )
    } catch (e: Exception) {
        Logger2.tree.error(e)
        errorEvent.postValue(
            EventWrapper(e)
        )
    }
}

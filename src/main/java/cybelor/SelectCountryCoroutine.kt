package cybelor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import java.util.WeakHashMap
import app.logging.Logger
import repository.DocumentsRepository
import event.EventWrapper

private val countryLoads = WeakHashMap<CybeLorViewModel, Job>()

/**
 * Loads the documents available for [selected] into [CybeLorViewModel._documentState].
 */
fun CybeLorViewModel.selectCountry(selected: String) = viewModelScope.launch {
    // Each call starts a new coroutine and cancels the previous load of this view model, so
    // only the latest selection sets the state.
    try {
        Logger.tree.debug("onCountrySelected: $selected")
        Logger.tree.debug("Documents: ${documentState}")
        // The extras come from saved state. A missing key yields null.
        _documentState.value = documentsRepository.load(
            DocumentsRepository.Request(
                selected,
                savedStateHandle["extra_applicant"],
                savedStateHandle["extra_document_type"],
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.tree.error(e)
        errorEvent.postValue(
            EventWrapper(e)
        )
    }
}.also { job ->
    synchronized(countryLoads) { countryLoads.put(this, job) }?.cancel()
    job.invokeOnCompletion {
        synchronized(countryLoads) { if (countryLoads[this] === job) countryLoads.remove(this) }
    }
}

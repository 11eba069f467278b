/*
 * Holds the country screen's state as LiveData: a country list fetched from the repository, the
 * documents state that selectCountry fills, and a selected-country pair that starts as null.
 */
package cybelor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.applicant.IdentityType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.logging.Logger
import kyc.verification.CountriesRepository
import repository.DocumentsRepository
import app.ui2.BaseViewModel
import event.EventWrapper

/**
 * CybeLorViewModel is the view model for SNSCybeLorActivity that contains
 * UI related data
 */
class CybeLorViewModel(
    val savedStateHandle: SavedStateHandle,
    val countriesRepository: CountriesRepository,
    val documentsRepository: DocumentsRepository,
) : BaseViewModel() {

    /**
     * The countries list, loaded once from [countriesRepository].
     */
    val countries = flow {
        try {
            val countriesList = countriesRepository.getCountries()
            emit(countriesList)
        } catch (e: Exception) {
            // On failure nothing is emitted, so the countries LiveData holds no value and the
            // error reaches observers through errorEvent instead.
            Logger.tree.error(e)
            errorEvent.postValue(
                EventWrapper(e)
            )
        }
    }.asLiveData()

    /**
     * Until the first load finishes, observers see a default-constructed
     * DocumentsRepository.State.
     */
    val _documentState: MutableStateFlow<DocumentsRepository.State> = MutableStateFlow(DocumentsRepository.State())
    val documentState = _documentState.asLiveData()

    val _selectedCountry = MutableStateFlow<Pair<String, IdentityType>?>(null)
    val selectedCountry = _selectedCountry.asLiveData()
}

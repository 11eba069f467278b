package questionnaire

import event.EventWrapper
import app.logging.Logger2

class LoadCountriesConfigCoroutine(
    private val viewModel: QuestionnaireState
) {

    suspend fun run() {
        suspend fun loadCountries() {
            viewModel.countriesLiveData.let { data ->
                try {
                    val countries = viewModel.loadCountries()
                    val appConfig = viewModel.applicantStore.getConfig(null, false)
                    data.value = CountriesData(appConfig, countries)
                } catch (e: Exception) {
                    Logger2.d(e)
                    viewModel.errorEvent.postValue(EventWrapper(e))
                }
            }
        }

        loadCountries()
    }
}

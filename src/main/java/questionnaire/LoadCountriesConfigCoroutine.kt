/*
 * Loads countries and the applicant config through the state holder and publishes both together as
 * one CountriesData value; any exception is logged and posted as an error event instead.
 */
package questionnaire

import event.EventWrapper
import app.logging.Logger

class LoadCountriesConfigCoroutine(
    private val viewModel: QuestionnaireState
) {

    suspend fun run() {
        suspend fun loadCountries() {
            viewModel.countriesLiveData.let { data ->
                try {
                    val countries = viewModel.loadCountries()
                    val appConfig = viewModel.applicantStore.getConfig(null, false)
                    // Set only when both loads succeed.
                    data.value = CountriesData(appConfig, countries)
                } catch (e: Exception) {
                    Logger.d(e)
                    viewModel.errorEvent.postValue(EventWrapper(e))
                }
            }
        }

        loadCountries()
    }
}

/*
 * Holds LiveData for loaded applicant config paired with country info, a load error and a code
 * request result. The three repositories are public so code outside this class can fill that data;
 * the class has no methods of its own.
 */
package app.observers

import androidx.lifecycle.MutableLiveData
import app.applicant.AppConfig
import app.applicant.form.RequestCodeResponse
import app.domain.RequestCodeUseCase
import app.ui2.SdkEventViewModel
import kyc.verification.CountriesInfo
import kyc.verification.CountriesRepository
import local.ApplicantStore

internal class LoadedDataViewModel(
    val repository: RequestCodeUseCase,
    val configRepository: ApplicantStore,
    val countriesRepository: CountriesRepository,
) : SdkEventViewModel() {
    val loadError = MutableLiveData<Exception>()
    val loadedData = MutableLiveData<LoadedData>()
    val codeResult = MutableLiveData<RequestCodeResponse>()
    data class LoadedData(val appConfig: AppConfig, val countriesData: CountriesInfo)
}

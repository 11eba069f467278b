package kyc.verification

import app.applicant.ApplicantInfoMapper
import app.service.ServiceContainer
import java.util.Locale

/**
 * The countries the identity-check screens offer: those of the flow's configuration, with the
 * device's country preselected when it is one of them.
 */
class CountriesRepository(private val services: ServiceContainer) {

    suspend fun getCountries(): CountriesInfo {
        val config = services.localSource.getConfig(services.session.flowName)
        val countries = ApplicantInfoMapper.countries(config)
        val locale = Locale.getDefault()
        val candidates = listOfNotNull(locale.country, runCatching { locale.isO3Country }.getOrNull())
        return CountriesInfo(countries, candidates.firstOrNull { it in countries })
    }
}

package app.usecase

import app.service.ServiceContainer
import kyc.verification.CountriesInfo
import kyc.verification.CountriesRepository

/** The countries the identity-check forms offer, with the one preselected for the applicant. */
class LoadCountriesUseCase(service: ServiceContainer) : UseCase<Unit, CountriesInfo>(service.localSource) {

    private val repository = CountriesRepository(service)

    override suspend fun run(params: Unit): CountriesInfo = repository.getCountries()
}

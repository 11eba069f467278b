package app.domain

import app.applicant.AppConfig
import app.result.Either
import app.service.ServiceContainer
import domain.UseCase
import prefs.PreferenceStore

/**
 * Loads the configuration of the session's flow, which names the applicant of the check; the
 * applicant id is kept in the preferences, where the screens read it.
 */
class GetApplicantUseCase(service: ServiceContainer) : UseCase<AppConfig, Unit>(service.localSource) {

    private val flowName = service.session.flowName
    private val preferences: PreferenceStore = service.preferences

    override suspend fun run(params: Unit): Either<Exception, AppConfig> = try {
        val config = applicantStore.getConfig(flowName)
        preferences.applicantId = config.applicantId.orEmpty()
        Either.Right(config)
    } catch (e: Exception) {
        Either.Left(onError(e))
    }

    suspend fun execute(): Either<Exception, AppConfig> = run(Unit)
}

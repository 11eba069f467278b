/*
 * Loads the app configuration for the session's flow from the applicant store and wraps it in
 * Either, turning any exception into Left via onError.
 */
package kyc.verification

import app.applicant.AppConfig
import app.result.Either
import app.service.ServiceContainer
import domain.UseCase

internal class ConfigUseCase(service: ServiceContainer) : UseCase<AppConfig, ConfigUseCase.Companion>(
    service.localSource
) {

    private val flowName = service.session.flowName

    override suspend fun run(params: Companion): Either<Exception, AppConfig> = execute()

    suspend fun execute(): Either<Exception, AppConfig> {
        return try {
            Either.Right(applicantStore.getConfig(flowName))
        } catch (e: Exception) {
            Either.Left(onError(e))
        }
    }


    /**
     * This empty companion serves as the parameter type, so run takes no real input and simply
     * calls execute.
     */
    companion object

}

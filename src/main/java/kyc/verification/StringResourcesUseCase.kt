/*
 * Fetches localized string resources for the session's language from the applicant store and keeps
 * only the entries whose values are strings. Any exception becomes Left via onError.
 */
package kyc.verification

import app.result.Either
import app.service.ServiceContainer
import domain.UseCase

internal class StringResourcesUseCase(service: ServiceContainer) :
    UseCase<Map<String, String>, StringResourcesUseCase.Companion>(
        service.localSource
    ) {

    private val language = service.session.locale.language

    override suspend fun run(params: Companion): Either<Exception, Map<String, String>> = execute()

    suspend fun execute(): Either<Exception, Map<String, String>> {
        return try {
            val map = applicantStore.getStringResources(language)
            Either.Right(
                map.toList().filter { it.second is String }.map { it.first to (it.second as String) }
                    .toMap()
            )
        } catch (e: Exception) {
            Either.Left(onError(e))
        }
    }


    companion object

}

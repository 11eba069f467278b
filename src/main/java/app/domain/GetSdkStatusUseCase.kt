package app.domain

import app.applicant.resolveSdkState
import app.result.Either
import app.service.ServiceContainer
import com.ixrevan.sns.core.data.model.SNSSDKState
import domain.UseCase

/** The SDK state of the session's applicant, from its review and required documents on the server. */
class GetSdkStatusUseCase(private val service: ServiceContainer) : UseCase<SNSSDKState, Unit>(service.localSource) {

    override suspend fun run(params: Unit): Either<Exception, SNSSDKState> = try {
        val applicantId = service.preferences.applicantId
        val applicant = applicantStore.getApplicant(applicantId, true)
        val documents = service.remoteRepository.getRequiredDocuments(applicantId, true)
        Either.Right(resolveSdkState(applicant, documents) ?: SNSSDKState.Initial)
    } catch (e: Exception) {
        Either.Left(onError(e))
    }
}

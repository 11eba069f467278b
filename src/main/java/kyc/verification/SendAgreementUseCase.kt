/*
 * Sends an applicant's agreement through the applicant store and returns the store's Agreement as
 * Right, or onError's mapping of any exception as Left.
 */
package kyc.verification

import app.applicant.Agreement
import app.applicant.Applicant
import app.result.Either
import app.service.ServiceContainer
import domain.UseCase

class SendAgreementUseCase(service: ServiceContainer) :
    UseCase<Agreement, SendAgreementUseCase.AgreementParams>(
        service.localSource
    ) {

    override suspend fun run(params: AgreementParams): Either<Exception, Agreement> {
        return try {
            Either.Right(applicantStore.sendAgreement(params.agreement, params.context))
        } catch (e: Exception) {
            Either.Left(onError(e))
        }
    }


    /**
     * Bundles the agreement with the applicant it applies to.
     */
    class AgreementParams(val agreement: Agreement, val context: Applicant)

}

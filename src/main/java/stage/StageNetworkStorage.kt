package stage

import api.OnboardingApi
import app.onboarding.OnboardingStatus
import app.tax.mapping.TaxMappingClient
import di.ServiceLocator

class StageNetworkStorage(
    serviceLocator: ServiceLocator,
    val client: TaxMappingClient
) {
    val api = serviceLocator.get(OnboardingApi::class.java)

    suspend fun getCustomerCreatedStatus(): OnboardingStatus {

        // Statuses match exactly and case-sensitively. Any other string, including a status added
        // on the server later, becomes UNKNOWN instead of throwing.
        return when (api.checkCustomerCreated().status) {
            "MANUAL_REVIEW" -> OnboardingStatus.MANUAL_REVIEW
            "NEED_MANUAL_ASSIST" -> OnboardingStatus.NEED_MANUAL_ASSIST
            "MANUAL_UNDERAGE" -> OnboardingStatus.MANUAL_UNDERAGE
            "REJECTED" -> OnboardingStatus.REJECTED
            "PROCESSING" -> OnboardingStatus.PROCESSING
            "CREATED" -> OnboardingStatus.CREATED
            else -> OnboardingStatus.UNKNOWN
        }
    }
}

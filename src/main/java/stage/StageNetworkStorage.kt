/*
 * Builds a ProspectOnboardingApi from a Retrofit instance and turns the customer-creation status
 * string into an OnboardingStatus.
 */
package stage

import api.ProspectOnboardingApi
import app.onboarding.OnboardingStatus
import retrofit2.Retrofit

class StageNetworkStorage(
    serviceLocator: Retrofit
) {
    /**
     * Created once, when the instance is constructed; ClientStageRepositoryImpl also calls this
     * api directly.
     */
    val api = serviceLocator.create(ProspectOnboardingApi::class.java)

    suspend fun getCustomerCreatedStatus(): OnboardingStatus {

        // Matching is exact and case-sensitive, so any other string falls to UNKNOWN. For example,
        // "created" gives UNKNOWN while "CREATED" gives CREATED.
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

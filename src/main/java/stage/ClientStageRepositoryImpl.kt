/*
 * Implements AppUpdateApi on top of StageNetworkStorage. checkForUpdate creates a customer through
 * the API and stores the returned access and refresh tokens. fetchUpdateInfo returns the mapped
 * onboarding status.
 */
package stage

import app.api.AppUpdateApi
import app.onboarding.OnboardingStatus
import app.session.token.TokenStore

class ClientStageRepositoryImpl(
    private val storage: StageNetworkStorage,
    private val creationStore: TokenStore
) : AppUpdateApi {

    override suspend fun checkForUpdate() {

        val response = storage.api.createCustomer()
        // Tokens are saved only after createCustomer returns; if that call throws, nothing is
        // stored.
        creationStore.saveTokens(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken
        )
    }

    override suspend fun fetchUpdateInfo(): OnboardingStatus {

        return storage.getCustomerCreatedStatus()
    }
}

package app.usecase.impl

import app.api.VerificationApi
import app.di.component2.UserFlagService
import kotlinx.coroutines.flow.Flow

class StatusUseCaseImpl(
    private val statusRepository: VerificationApi,
) : UserFlagService {
    /**
     * Clearing the flag is done by submitting verification for this key.
     */
    override suspend fun clearUserFlag(key: String) {
        statusRepository.submitVerification(key)
    }

    /**
     * Flagged here means the repository reports the key as verified.
     */
    override fun isUserFlagged(key: String): Boolean {
        return statusRepository.isVerified(key)
    }

    override fun observeUserFlag(key: String): Flow<Boolean> {
        return statusRepository.observeVerified(key)
    }
}

package app.usecase.impl

import app.api.VerificationApi
import app.di.component2.UserFlagService
import kotlinx.coroutines.flow.Flow

class StatusUseCaseImpl(
    private val statusRepository: VerificationApi,
) : UserFlagService {
    /**
     * Clearing the flag is done by submitting verification for this email.
     */
    override suspend fun clearUserFlag(email: String) {
        statusRepository.submitVerification(email)
    }

    /**
     * Flagged here means the repository reports the email as verified.
     */
    override fun isUserFlagged(email: String): Boolean {
        return statusRepository.isVerified(email)
    }

    override fun observeUserFlag(email: String): Flow<Boolean> {
        return statusRepository.observeVerified(email)
    }
}

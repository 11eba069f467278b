/*
 * Routes user data reads and refreshes by the onboarding status from the session. FINISHED goes to
 * the AccountRepository, a started status goes to the ProfileApi, and any other status throws
 * UserNotExistException.
 */
package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import onboarding.OnboardingStatus
import app.api.AccountRepository
import app.api.AuthApi
import app.api.ProfileApi
import tech.prirelix.global.domain.exeption.business.UserNotExistException
import user.UserInfo

class UserDataProvider(
    private val userSession: AuthApi,
    private val profileRepository: AccountRepository,
    private val accountRepository: ProfileApi
) {

    fun getUserData(): Flow<UserInfo?> {
        // Each new session status replaces the previous inner flow, and a throw here makes
        // collection of the returned flow fail.
        return userSession.observeSession().flatMapLatest { status ->
            when {
                status == OnboardingStatus.FINISHED -> profileRepository.observeCurrentAccount()
                status.isStarted() ->  accountRepository.observeProfileStatus()
                else -> throw UserNotExistException()
            }
        }
    }

    suspend fun refreshUserData() {
        // first() suspends until the session flow emits and then uses only that single status.
        val status = userSession.observeSession().first()
        when {
            status == OnboardingStatus.FINISHED -> profileRepository.refreshSession()
            status.isStarted() -> accountRepository.clearProfile()
            else -> throw UserNotExistException()
        }
    }

    suspend fun <T> runForUser(ifTrueBlock: suspend () -> T, ifFalseBlock: suspend () -> T): T {
        // Only the first biometric value is read, and exactly one of the two blocks runs.
        return if (!userSession.observeBiometric().first()) {
            ifFalseBlock()
        } else {
            ifTrueBlock()
        }
    }
}

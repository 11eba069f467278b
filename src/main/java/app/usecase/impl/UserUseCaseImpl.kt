/*
 * Implements the account use cases by routing each call to the account, auth-status, file,
 * notification and profile sources passed to the constructor. Suspend writes and token requests
 * hand transactionRunner.runForUser one lambda for userRepo and one for customerRepo, and return
 * its result unchanged. The observers build cold flows. The address, restriction and profile flows
 * drop nulls, while the account flows combine the logged-in flag with the onboarding status and
 * either switch to a source or fail depending on that pair.
 */
package app.usecase.impl

import app.api.AccountRepository
import app.api.AuthApi
import app.api.FileRepository
import app.api.NotificationApi
import app.api.ProfileApi
import app.util3.UserDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import onboarding.OnboardingStatus
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.exeption.business.StudentApplicationNotFoundException
import tech.prirelix.global.domain.exeption.business.UserMissingNameException
import tech.prirelix.global.domain.exeption.business.UserNotExistException
import tokens.IdentificationToken
import user.Customer
import user.StudentVerification
import user.UserInfo

class UserUseCaseImpl(
    private val userRepo: AccountRepository,
    private val accountStatusSource: AuthApi,
    private val profileSource: FileRepository,
    private val notifier: NotificationApi,
    private val customerRepo: ProfileApi,
    private val transactionRunner: UserDataProvider,
) : app.di.component2.AccountRepository {

    override suspend fun requestAccountVerification(
        email: String,
        password: String,
    ): OtpToken {
        // Both lambdas get the same email and password. Which one runs, and whether both do, is
        // decided by runForUser, and its return value becomes the OtpToken.
        return transactionRunner.runForUser(
            { userRepo.loginWithCredentials(email, password) },
            { customerRepo.updateProfileField(email, password) },
        )
    }

    override suspend fun requestOtpToken(
        email: String,
        password: String,
        otp: String,
    ): OtpToken {
        return transactionRunner.runForUser(
            { userRepo.signUpWithOtp(email, password, otp) },
            { customerRepo.updateProfileWithOtp(email, password, otp) }
        )
    }

    override suspend fun updateAddress(
        id: String,
        address: Address,
    ) {
        transactionRunner.runForUser(
            { userRepo.updateAddress(id, address) },
            { customerRepo.updateAddress(id, address) }
        )
    }

    override fun getAddress(): Flow<Address> {
        // Null emissions are skipped, so a collector receives nothing until the repository holds
        // an address.
        return userRepo.observeAddress().filterNotNull()
    }

    override suspend fun refreshAccount() {
        // Logout runs first; if it throws, the notification refresh is never reached.
        userRepo.logout()
        notifier.refreshNotifications()
    }

    override suspend fun syncAccountStatus(
        email: String,
        userId: String,
    ) {
        transactionRunner.runForUser(
            { userRepo.updateCredentials(email, userId) },
            { customerRepo.saveProfileSettings(email, userId) }
        )
    }

    override suspend fun requestIdentificationToken(
        email: String,
        userId: String,
    ): IdentificationToken {
        return transactionRunner.runForUser(
            { userRepo.resetPassword(email, userId) },
            { customerRepo.searchProfile(email, userId) }
        )
    }

    override fun getAccountRestrictions() = profileSource.observeFileInfo().filterNotNull()

    override suspend fun getAccountTypeAndTracking(): Flow<StudentVerification> {
        return transactionRunner.runForUser(
            {
                // The flow is returned without being collected, so this lambda finishes at once
                // and the profile is read only when the caller collects it.
                val profile = userRepo.observeUserProfile().filterNotNull()
                return@runForUser profile
            },
            { throw StudentApplicationNotFoundException() }
        )
    }

    override fun getAccountData(): Flow<Customer> {
        // Each new pair of logged-in flag and onboarding status decides the source again, and
        // flatMapLatest cancels the previous account flow. Any pair other than logged in with
        // FINISHED throws UserNotExistException inside the flow, which ends it with that error for
        // the collector.
        return combine(
            accountStatusSource.observeLoggedIn(),
            accountStatusSource.observeSession()
        ) { user, custom ->
            user to custom
        }.flatMapLatest { (user, custom) ->
            when {
                user && custom == OnboardingStatus.FINISHED -> userRepo.observeCurrentAccount()
                else -> throw UserNotExistException()
            }
        }.filterNotNull()
    }

    override fun getLinkedAccountRegistrationStatus(): Flow<Boolean> {
        return accountStatusSource.observeBiometric()
    }

    override fun getAccountType(): Flow<UserInfo> {
        return combine(
            accountStatusSource.observeLoggedIn(),
            accountStatusSource.observeSession()
        ) { user, custom ->
            user to custom
        }.flatMapLatest { (user, custom) ->
            when {
                // Branches are tried in order, so FINISHED and PROSPECT_NAME are settled before
                // isStarted() is consulted. For example, a logged-in user with PROSPECT_NAME gets
                // UserMissingNameException even if that status counts as started.
                user && custom == OnboardingStatus.FINISHED -> userRepo.observeCurrentAccount()
                user && custom == OnboardingStatus.PROSPECT_NAME -> throw UserMissingNameException()
                user && custom.isStarted() -> customerRepo.observeProfileStatus()
                else -> throw UserNotExistException()
            }
        }.filterNotNull()
    }
}

package app.usecase.impl

import app.api.AccountRepository
import app.api.AuthApi
import app.api.FileRepository
import app.api.NotificationApi
import app.api.ProspectRepository
import app.usecase.UserUseCase
import app.util3.UserDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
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

/**
 * Sends each profile change through runForUser to either the account repository or the prospect
 * repository, with the same arguments given to both branches.
 */
class UserUseCaseImpl(
    private val userRepo: AccountRepository,
    private val accountStatusSource: AuthApi,
    private val profileSource: FileRepository,
    private val notifier: NotificationApi,
    private val customerRepo: ProspectRepository,
    private val transactionRunner: UserDataProvider,
) : UserUseCase {

    override suspend fun changeUserEmail(
        email: String,
        password: String,
    ): OtpToken {
        return transactionRunner.runForUser(
            customer = { userRepo.loginWithCredentials(email, password) },
            guest = { customerRepo.updateProfileField(email, password) },
        )
    }

    override suspend fun changeUserPhoneNumber(
        email: String,
        password: String,
        otp: String,
    ): OtpToken {
        return transactionRunner.runForUser(
            customer = { userRepo.signUpWithOtp(email, password, otp) },
            guest = { customerRepo.updateProfileWithOtp(email, password, otp) }
        )
    }

    override suspend fun updateUserAddress(
        id: String,
        address: Address,
    ) {
        transactionRunner.runForUser(
            customer = { userRepo.updateAddress(id, address) },
            guest = { customerRepo.updateAddress(id, address) }
        )
    }

    override fun getAddress(): Flow<Address> {
        return userRepo.observeAddress()
    }

    override suspend fun notifyAppRated() {
        userRepo.logout()
        notifier.refreshNotifications()
    }

    override suspend fun saveCustomerData(
        email: String,
        userId: String,
    ) {
        transactionRunner.runForUser(
            customer = { userRepo.updateCredentials(email, userId) },
            guest = { customerRepo.saveProfileSettings(email, userId) }
        )
    }

    override suspend fun verifyChangeCustomerData(
        email: String,
        userId: String,
    ): IdentificationToken {
        return transactionRunner.runForUser(
            customer = { userRepo.resetPassword(email, userId) },
            guest = { customerRepo.searchProfile(email, userId) }
        )
    }

    override fun getSubscription() = profileSource.observeFileInfo()

    override suspend fun getStudentVerification(): Flow<StudentVerification> {
        // The guest branch always throws, so a guest never gets a verification flow. The customer
        // branch returns the profile flow without collecting it.
        return transactionRunner.runForUser(
            customer = {
                val profile = userRepo.observeUserProfile()
                return@runForUser profile
            },
            guest = { throw StudentApplicationNotFoundException() }
        )
    }

    override fun getCustomer(): Flow<Customer> {
        // combine emits only after both the login flag and the session status have emitted once.
        // After that it re-emits whenever either one changes.
        return combine(
            accountStatusSource.observeLoggedIn(),
            accountStatusSource.observeSession()
        ) { user, custom ->
            user to custom
        }.flatMapLatest { (user, custom) ->
            when {
                // flatMapLatest cancels the previous inner flow on every new pair. A throw here
                // ends the returned flow with that exception, so only a logged-in user who
                // finished onboarding gets a stream.
                user && custom == OnboardingStatus.FINISHED -> userRepo.observeCurrentAccount()
                else -> throw UserNotExistException()
            }
        }
    }

    override fun isEnabled(): Flow<Boolean> {
        return accountStatusSource.observeBiometric()
    }

    override fun getUserData(): Flow<UserInfo> {
        return combine(
            accountStatusSource.observeLoggedIn(),
            accountStatusSource.observeSession()
        ) { user, custom ->
            user to custom
        }.flatMapLatest { (user, custom) ->
            when {
                user && custom == OnboardingStatus.FINISHED -> userRepo.observeCurrentAccount()
                // This is checked before isStarted, so PROSPECT_NAME throws even if it counts as
                // started.
                user && custom == OnboardingStatus.PROSPECT_NAME -> throw UserMissingNameException()
                // Logged-in users whose onboarding started but is not finished read the prospect
                // profile status instead of an account.
                user && custom.isStarted -> customerRepo.observeProfileStatus()
                else -> throw UserNotExistException()
            }
        }
    }
}

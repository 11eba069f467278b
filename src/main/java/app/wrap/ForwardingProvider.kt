/*
 * Implements Component by passing every call straight to the delegate given at construction. The
 * class keeps no state besides that reference, so its methods can be called in any order and
 * repeated calls reach the delegate each time. Callers can hold a ForwardingProvider wherever a
 * Component is expected, and wrapping one ForwardingProvider in another adds one forwarding layer
 * per wrapper.
 */
package app.wrap

import app.component.Component
import app.di.component2.AccountRepository
import app.di.component2.AddressService
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.AvatarRepository
import app.di.component2.BankTransactionRepository
import app.di.component2.CashbackService
import app.di.component2.ConfigRepository
import app.di.component2.ContactRepository
import app.di.component2.CurrencyRepository
import app.di.component2.DeviceRepository
import app.di.component2.EducationRepository
import app.di.component2.EventTracker
import app.di.component2.ExchangeRateService
import app.di.component2.FeatureFlagRepository
import app.di.component2.FileRepository
import app.di.component2.ItemRepository
import app.di.component2.LocationRepository
import app.di.component2.MediaRepository
import app.di.component2.MembershipRepository
import app.di.component2.NotificationRepository
import app.di.component2.NotificationService
import app.di.component2.OnboardingRepository
import app.di.component2.OrderRepository
import app.di.component2.OtpService
import app.di.component2.PaymentRemoteService
import app.di.component2.PaymentRepository
import app.di.component2.TopUpUseCase
import app.di.component2.PreferenceService
import app.di.component2.ProfileRepository
import app.di.component2.RecordRepository
import app.di.component2.SessionLockService
import app.di.component2.SessionRepository
import app.di.component2.SettingsRepository
import app.di.component2.SettingsSnapshot
import app.di.component2.SplitBillService
import app.di.component2.StatementRepository
import app.di.component2.StoreProvider
import app.di.component2.SupportService
import app.di.component2.UserFlagService
import app.di.component2.UserRepository
import app.di.component2.WalletService

/**
 * A proxy implementation of [Component] that forwards all calls
 * to the 'delegate' instance.
 */
class ForwardingProvider(val delegate: Component) : Component {
    /**
     * When a method is added to Component, it needs a matching forward here. Without one, the
     * class fails to compile, or, if the interface supplies a body, that body runs instead of the
     * delegate's.
     */
    override fun supportService(): SupportService {
        return delegate.supportService()
    }

    override fun avatarRepository(): AvatarRepository {
        return delegate.avatarRepository()
    }

    override fun eventTracker(): EventTracker {
        return delegate.eventTracker()
    }

    /**
     * Exceptions thrown by the delegate reach the caller unchanged; nothing in this class catches
     * them.
     */
    override fun authService(): AuthService {
        return delegate.authService()
    }

    override fun locationRepository(): LocationRepository {
        return delegate.locationRepository()
    }

    override fun fileRepository(): FileRepository {
        return delegate.fileRepository()
    }

    override fun configRepository(): ConfigRepository {
        return delegate.configRepository()
    }

    override fun membershipRepository(): MembershipRepository {
        return delegate.membershipRepository()
    }

    override fun itemRepository(): ItemRepository {
        return delegate.itemRepository()
    }

    override fun exchangeRateService(): ExchangeRateService {
        return delegate.exchangeRateService()
    }

    override fun statementRepository(): StatementRepository {
        return delegate.statementRepository()
    }

    /**
     * The result is not cached, so if the delegate returns a fresh object on each call, so does
     * this method.
     */
    override fun orderRepository(): OrderRepository {
        return delegate.orderRepository()
    }

    override fun addressService(): AddressService {
        return delegate.addressService()
    }

    override fun onboardingRepository(): OnboardingRepository {
        return delegate.onboardingRepository()
    }

    override fun appLifecycleService(): AppLifecycleService {
        return delegate.appLifecycleService()
    }

    override fun notificationService(): NotificationService {
        return delegate.notificationService()
    }

    override fun userRepository(): UserRepository {
        return delegate.userRepository()
    }

    override fun deviceRepository(): DeviceRepository {
        return delegate.deviceRepository()
    }

    override fun userFlagService(): UserFlagService {
        return delegate.userFlagService()
    }

    /**
     * Forwarding leaves the delegate's threading rules as they are. Callers must meet whatever the
     * delegate requires.
     */
    override fun otpService(): OtpService {
        return delegate.otpService()
    }

    override fun paymentRemoteService(): PaymentRemoteService {
        return delegate.paymentRemoteService()
    }

    override fun splitBillService(): SplitBillService {
        return delegate.splitBillService()
    }

    override fun sessionRepository(): SessionRepository {
        return delegate.sessionRepository()
    }

    override fun topUpUseCase(): TopUpUseCase {
        return delegate.topUpUseCase()
    }

    override fun sessionLockService(): SessionLockService {
        return delegate.sessionLockService()
    }

    override fun bankTransactionRepository(): BankTransactionRepository {
        return delegate.bankTransactionRepository()
    }

    override fun currencyRepository(): CurrencyRepository {
        return delegate.currencyRepository()
    }

    /**
     * The delegate reference is a public val, so it never changes after construction, but callers
     * can read it and bypass this wrapper.
     */
    override fun walletService(): WalletService {
        return delegate.walletService()
    }

    /**
     * Forwarded independently of topUpUseCase(); changing one does not affect the other.
     */
    override fun paymentRepository(): PaymentRepository {
        return delegate.paymentRepository()
    }

    override fun settingsRepository(): SettingsRepository {
        return delegate.settingsRepository()
    }

    override fun educationRepository(): EducationRepository {
        return delegate.educationRepository()
    }

    override fun notificationRepository(): NotificationRepository {
        return delegate.notificationRepository()
    }

    override fun cashbackService(): CashbackService {
        return delegate.cashbackService()
    }

    override fun contactRepository(): ContactRepository {
        return delegate.contactRepository()
    }

    override fun featureFlagRepository(): FeatureFlagRepository {
        return delegate.featureFlagRepository()
    }

    override fun profileRepository(): ProfileRepository {
        return delegate.profileRepository()
    }

    override fun accountRepository(): AccountRepository {
        return delegate.accountRepository()
    }

    override fun recordRepository(): RecordRepository {
        return delegate.recordRepository()
    }

    /**
     * Each call asks the delegate again, so this class never holds on to an earlier snapshot.
     */
    override fun settingsSnapshot(): SettingsSnapshot {
        return delegate.settingsSnapshot()
    }

    override fun storeProvider(): StoreProvider {
        return delegate.storeProvider()
    }

    override fun mediaRepository(): MediaRepository {
        return delegate.mediaRepository()
    }

    /**
     * The class is final, so changing how one service is provided means editing its method here,
     * while all the others keep forwarding.
     */
    override fun preferenceService(): PreferenceService {
        return delegate.preferenceService()
    }
}

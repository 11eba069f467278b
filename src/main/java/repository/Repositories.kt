/*
 * Declares, as one contract, the data-layer services an implementing component must supply:
 * fifteen as plain functions and twenty-eight as read-only properties, each of a type from
 * app.api. Nothing here says whether a service is built once or on every read; that is left to the
 * implementer.
 */
package repository

import app.api.AccountRepository
import app.api.AddressApi
import app.api.AppUpdateApi
import app.api.AuthApi
import app.api.BankAccountRepository
import app.api.CashbackApi
import app.api.ChatRepository
import app.api.ConfigSource
import app.api.ContactRepository
import app.api.CurrencyApi
import app.api.CurrencyRepository
import app.api.DocumentRepository
import app.api.EducationRepository
import app.api.Endpoints
import app.api.EventTracker
import app.api.FeatureFlagRepository
import app.api.FileRepository
import app.api.ImageRepository
import app.api.LocalStateApi
import app.api.LocaleApi
import app.api.LocationRepository
import app.api.MembershipApi
import app.api.MembershipRepository
import app.api.MerchantRepository
import app.api.NotificationApi
import app.api.NotificationRepository
import app.api.OtpApi
import app.api.PaymentApi
import app.api.PaymentMethodApi
import app.api.PaymentRepository
import app.api.PhotoRepository
import app.api.PreferenceRepository
import app.api.ProfileApi
import app.api.ProfileRepository
import app.api.ReviewRepository
import app.api.SessionApi
import app.api.SettingsRepository
import app.api.SplitBillApi
import app.api.SyncApi
import app.api.SystemApi
import app.api.UserOnboardingRepository
import app.api.VerificationApi

/**
 * The data layer: one repository or API per app.api contract, read by the use-case component
 * through a ForwardingDelegate.
 */
interface Repositories {
    /**
     * Functions keep their names for Java callers, while each val below is seen from Java as a
     * getter, so addressApi is read as getAddressApi().
     */
    fun accountApi(): AccountRepository
    fun authApi(): AuthApi
    fun chatRepository(): ChatRepository
    fun currencyApi(): CurrencyApi
    fun documentRepository(): DocumentRepository
    fun eventTracker(): EventTracker
    fun imageRepository(): ImageRepository
    fun localStateApi(): LocalStateApi
    fun localeApi(): LocaleApi
    /**
     * membershipApi and the membershipRepository property have different types, MembershipApi and
     * MembershipRepository, so neither can stand in for the other at a call site.
     */
    fun membershipApi(): MembershipApi
    fun notificationApi(): NotificationApi
    fun paymentMethodApi(): PaymentMethodApi
    fun profileApi(): ProfileApi
    fun sessionApi(): SessionApi
    fun systemApi(): SystemApi
    /**
     * These vals have no setters, so they can be read but not reassigned through this interface;
     * an implementer may still back one with a getter that computes it on each read.
     */
    val addressApi: AddressApi
    val appUpdateApi: AppUpdateApi
    val bankAccountRepository: BankAccountRepository
    val cashbackApi: CashbackApi
    val configSource: ConfigSource
    val contactRepository: ContactRepository
    val currencyRepository: CurrencyRepository
    val educationRepository: EducationRepository
    val endpoints: Endpoints
    val featureFlagRepository: FeatureFlagRepository
    val fileRepository: FileRepository
    val locationRepository: LocationRepository
    val membershipRepository: MembershipRepository
    val merchantRepository: MerchantRepository
    val notificationRepository: NotificationRepository
    val otpApi: OtpApi
    val paymentApi: PaymentApi
    val paymentRepository: PaymentRepository
    val photoRepository: PhotoRepository
    val preferenceRepository: PreferenceRepository
    val profileRepository: ProfileRepository
    val reviewRepository: ReviewRepository
    val settingsRepository: SettingsRepository
    val splitBillApi: SplitBillApi
    val syncApi: SyncApi
    /**
     * systemEventRepository has the same type as notificationRepository, so code that looks up a
     * service by type alone cannot tell the two apart; callers choose between them by member name.
     */
    val systemEventRepository: NotificationRepository
    val userOnboardingRepository: UserOnboardingRepository
    val verificationApi: VerificationApi
}

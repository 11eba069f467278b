/*
 * Wires the app's data layer. A shared context, gson instance, token store, retrofit instance and
 * database provider feed per-feature network and database storages, which are wrapped into
 * repository implementations and exposed through the Repositories interface. Every field except
 * context is a lazy delegate, so the first call to an accessor builds only the chain its
 * repository needs. Shared objects such as the token store, security timer and retrofit are
 * created once and reused by each repository that names them, while mappers are constructed anew
 * at each use site. Several accessors return a class whose name differs from their type, so the
 * overrides at the end are the interface-to-implementation map.
 */
package app.di2

import account2.AccountNetworkStorage
import account3.AccountRepositoryImpl
import account4.AccountMapper
import amount.AmountMapper
import android.content.Context
import app.converter.ImageConverter
import payments.Resolver
import app.session.SessionStore
import app.faq3.FaqRepositoryImpl
import app.verification.VerificationRepositoryImpl
import app.api.NotificationRepository
import app.api.VerificationApi
import app.intercom.IntercomNetworkStorage
import app.intercom.IntercomRepositoryImpl
import app.database.DatabaseProvider
import app.di.provider2.AddressValidator
import app.di.provider2.CardTokenMapper
import app.di.provider2.PlanMapper
import app.di.provider2.PushProvisioningMapper
import app.di.provider2.ValidationErrorMapper
import app.attachment.StudentVerificationMapper
import app.providers.CurrencyMapper
import app.providers.ExchangeMapper
import app.reward.RewardEntry
import app.reward.RewardTypeMapper
import app.tax.mapping.AccountStatusMapper
import app.tax.mapping.CountryMapper
import app.tax.mapping.DocumentMapper
import app.tax.mapping.IdentityMapper
import app.tax.mapping.KycSession
import app.tax.mapping.ListMapper
import app.tax.mapping.MerchantMapper
import app.tax.mapping.ResidenceMapper
import app.tax.mapping.ReviewMapper
import app.tax.mapping.SumsubStatusMapper
import app.tax.mapping.TaxConfigMapper
import app.tax.mapping.TinMapper
import app.tax.mapping.UploadedDocsMapper
import app.transaction2.CategoryMapper
import app.transaction2.QuestionnaireDef
import card.repository.CardRepository
import converters.ClrDateConverter
import gw.MerchantMapper as NotificationDateMapper
import gw.TypeMapper as NotificationTypeMapper
import mapper.ArticleMapper
import mapper.QuizMapper
import mapper.SubjectMapper
import app.analytics2.AnalyticsMapper
import app.analytics2.AppsFlyerTracker
import app.analytics2.CompositeTracker
import app.analytics2.FirebaseScreenTracker
import app.api.AccountRepository
import app.api.AddressApi
import app.api.AppUpdateApi
import app.api.AuthApi
import app.api.BankAccountRepository
import app.api.CashbackApi
import app.api.ChatRepository
import app.api.ConfigSource
import app.api.CurrencyApi
import app.api.CurrencyRepository
import app.api.DocumentRepository
import app.api.EducationRepository
import app.api.EventTracker
import app.api.FeatureFlagRepository
import app.api.FileRepository
import app.api.ImageRepository
import app.api.LocalStateApi
import app.api.LocaleApi
import app.api.LocationRepository
import app.api.MembershipApi
import app.api.MembershipRepository
import app.api.NotificationApi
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
import app.attachment.AttachmentEncoder
import app.attachment.PaymentBundle
import app.attachment.ResultHolder
import app.auth2.AuthNetworkStorage
import app.auth2.AuthRepositoryImpl
import app.auth2.TokenDecoder
import app.beneficiary2.BeneficiaryNetworkStorage
import app.beneficiary2.BeneficiaryRepositoryImpl
import app.card2.AccountCardsDbStorage
import app.card2.CardNetworkStorage
import app.card2.CardRepositoryImpl
import app.cashback.CashbackNetworkStorage
import app.cashback.CashbackRepositoryImpl
import app.cashback.mapper.CashbackMapper
import app.core.di.AppModule
import app.core.di.GsonModule
import app.core.di.ModuleFactory
import app.core.di.PreferencesModule
import app.deeplink.DeepLinkRepositoryImpl
import app.deps.TopUpNetworkStorage
import app.deps.TopUpRepositoryImpl
import app.di.KycNetworkStorage
import app.di.KycRepositoryImpl
import app.di.factory2.FenbeRenNetworkStorage
import app.di.factory2.SplitBillRepositoryImpl
import app.di.graph.ServiceBundle
import app.di.module.TLBankRepositoryImpl
import app.di.module.TLNetworkStorage
import app.di.provider.CleanerRepositoryImpl
import app.di.provider2.CardConstants
import app.di.provider2.CardDesignMapper
import app.di.provider2.CardDetailsMapper
import app.di.provider2.CardMappers
import app.di.provider2.CardMaterialMapper
import app.di.provider2.CardModule
import app.di.provider2.CardReplacementMapper
import app.di.provider2.CardRepositoryHolder
import app.di.provider2.CardTypeMapper
import app.di.singleton.PaymentRequestMapper
import app.factory.MembershipPlanMapper
import app.factory.MembershipRecord
import app.factory.MembershipStatusMapper
import app.file.FileRepositoryImpl
import app.file.UserImageDataBaseStorage
import app.injection.VerificationDependencies
import app.injection.VerificationUploader
import app.instance.DateParser
import app.locale.LocaleRepository
import app.location.LocationRepositoryImpl
import app.location3.AddressMapper
import app.lookup.ChuckerDependencies
import app.lookup.ChuckerNotificationPolicy
import app.lookup.FirebasePushesRepository
import app.mapper.EntityMapper
import app.mapper.OtpTokenMapper
import app.mapper.ResponseMapper
import app.network.NetworkStateRepository
import app.notifications.NotificationsNetworkStorage
import app.notifications.NotificationsRepositoryImpl
import app.onboarding2.OnboardingNetworkStorage
import app.onboarding2.OnboardingRepositoryImpl
import app.passcode.ForgottenPasscodeNetworkStorage
import app.passcode.PassCodeRepositoryImpl
import app.passcode.PasscodeNetworkStorage
import app.pay.GooglePayErrors
import app.pay.GooglePayNetworkStorage
import app.pay.PayNetworkStorage
import app.pay.PayRepositoryImpl
import app.attachment.PaymentSession
import app.api.ContactRepository
import app.api.Endpoints
import app.api.MerchantRepository
import contact.ContactNetworkStorage
import contact.ContactRepositoryImpl
import contact.ContactsContentProviderStorage
import country.CountryRepositoryImpl
import endpoint.LinkEndpoints
import payments.ContactApi
import app.di.singleton.BeneficiaryResolver
import app.providers.LegalTypeSource
import bankaccount.BankAccountStorage
import data.ScreenRepository
import app.payment.network.FxExchangeNetworkStorage
import app.payment.network.FxRepositoryImpl
import app.payment.network.PaymentNetworkStorage
import app.providers.CountryQuoteMapper
import app.providers.QuoteMapper
import app.providers.QuoteStatusMapper
import app.rewards.RewardsNetworkStorage
import app.rewards.RewardsRepositoryImpl
import app.security2.LocalStateRepository
import app.security2.SecurityTimer
import app.splitbill.FenbeRenMapper
import app.tax.mapping.AddressAndTaxMapper
import app.tax.mapping.AddressDataMapper
import app.tax.mapping.MappedProfileBundle
import app.tax.mapping.PlaceholderOne
import app.tax.mapping.ProfileWrapper
import app.tax.mapping.TaxMappingsBundle
import app.tax.mapping.TaxResidenceWrapper
import app.tax.mapping.TinReasonMapper
import app.tax.mapping.TinResidenceMapper
import app.tax.mapping.ValueWrapper
import app.transaction.DirectionMapper
import app.transaction.PaymentDetailsMapper
import app.transaction.TransactionMapper
import app.transaction.TypeMapper
import app.transaction2.CardTransactionMapper
import app.transaction2.TransactionDtoMapper
import app.transaction2.TransactionTypeMapper
import app.uri.StringToUriConverter
import app.user.network.UserNetworkStorage
import app.user.network.UserRepositoryImpl
import app.util3.UriResolver
import app.wrapper2.Wrapper
import bankaccount.AccountTypeMapper
import bankaccount.BankAccountMapper
import mappers.PaymentMapper
import payment.WeldazaConfig
import payment3.RequestMapper
import payment3.SavedCardMapper
import payment3.WeldazaClientHolder
import payment3.WeldazaStatusMapper
import payments.ConfigMapper
import providers.JudoMapper
import cashback.mapping.CashbackMappers
import cashback.mapping.CashbackServices
import data.preference.AnalyticsPreference
import delegate.DataModule
import education.EducationNetworkStorage
import education.EducationRepositoryImpl
import invite.InviteNetworkStorage
import invite.InviteRepositoryImpl
import localstore.LocalStore
import membership.plan.MembershipPlanRepositoryImpl
import membership.plan.PlansNetworkStorage
import network.NetworkModule
import notification.NotificationModule
import payments.PaymentStatusMapper
import payments.PaymentTypeMapper
import places.PlacesRepositoryImpl
import prospect.ProspectNetworkStorage
import prospect.ProspectRepositoryImpl
import repository.Repositories
import stage.ClientStageRepositoryImpl
import stage.StageNetworkStorage
import tormero.TormeRoNetworkStorage
import tormero.TormeRoRepositoryImpl
import transaction2.TransactionNetworkStorage
import transaction2.TransactionPermanentStorage
import transaction2.TransactionRepositoryImpl

/**
 * The data component: builds each repository once, on first use, from the network, preference
 * and notification modules, and hands it to the use-case component.
 */
class AppComponent(
    appContext: AppModule,
    featureRegistry: ModuleFactory,
    gsonConverter: GsonModule,
    notificationManager: NotificationModule,
    storage: PreferencesModule,
    dateParser: DataModule,
    httpClient: NetworkModule,
    threadManager: NotificationModule,
) : Repositories {

    /**
     * Read eagerly when the component is constructed, unlike every other field, so the lazy
     * lambdas below can all use it without building anything first.
     */
    private val context: Context = appContext.application

    /**
     * One instance, shared by the retrofit builder and the token decoder of the auth repository.
     */
    private val gson by lazy { gsonConverter.provideGson() }

    /**
     * The same timer goes to the token store and to the local-state repository, so both see one
     * timer rather than two.
     */
    private val securityTimer by lazy { SecurityTimer() }

    /**
     * One token store, used by the HTTP client, auth, stage, cleaner, passcode and prospect
     * repositories. Creating it first creates the security timer.
     */
    private val tokenStore by lazy { storage.provideTokenStore(securityTimer, context) }

    /**
     * Shared by the cleaner repository and the bank repository.
     */
    private val tokenStoreFactory by lazy { storage.provideTokenStoreFactory(context) }

    /**
     * Shared by the auth, pushes, passcode and prospect repositories.
     */
    private val devicePreference by lazy { storage.provideDevicePreference(context) }

    /**
     * Shared by the pushes repository and the cleaner repository.
     */
    private val pushesPreference by lazy { storage.providePushesPreference(context) }

    /**
     * Shared by the deep-link repository and the cleaner repository.
     */
    private val referralPreference by lazy { storage.provideReferralPreference(context) }

    /**
     * Shared by the cleaner repository and the membership plan repository.
     */
    private val membershipPreference by lazy { storage.provideMembershipPreference(context) }

    /**
     * The first access builds gson and the token store, and with it the security timer. The HTTP
     * client is created inside this lambda and kept nowhere else, so every network storage goes
     * through this single retrofit instance.
     */
    private val retrofit by lazy { httpClient.provideRetrofit(gson, httpClient.provideHttpClient(gson, tokenStore)) }

    /**
     * One provider over the context, shared by the transaction, file and card repositories.
     */
    private val databaseProvider by lazy { DatabaseProvider(context) }

    private val notificationChannelChecker by lazy { notificationManager.provideNotificationChannelChecker(context) }

    /**
     * Decodes tokens with the shared gson instance. Its OtpTokenMapper and ResponseMapper are new
     * instances, separate from those given to the passcode and prospect storages.
     */
    private val authRepository by lazy {
        AuthRepositoryImpl(context, TokenDecoder(gson), AuthNetworkStorage(retrofit, OtpTokenMapper(), ResponseMapper()), tokenStore, devicePreference)
    }

    /**
     * Exposed as currencyApi, not through an account accessor; accountApi returns the user
     * repository.
     */
    private val accountRepository by lazy { AccountRepositoryImpl(AccountNetworkStorage(retrofit, AccountMapper())) }

    private val deepLinkRepository by lazy { DeepLinkRepositoryImpl(referralPreference) }

    /**
     * provideSettingsPreference is called only here, so the settings preference is created when
     * this repository is first used.
     */
    private val localeRepository by lazy { LocaleRepository(context, storage.provideSettingsPreference(context)) }

    private val pushesRepository by lazy { FirebasePushesRepository(ChuckerDependencies(retrofit), pushesPreference, devicePreference) }

    private val stageRepository by lazy { ClientStageRepositoryImpl(StageNetworkStorage(retrofit), tokenStore) }

    /**
     * Takes almost every preference store plus the token store and its factory, so its first use
     * forces all of them into being. provideSecurityPreference and providePaymentPreference are
     * also called for the local-state and top-up repositories; whether those calls return the same
     * objects depends on PreferencesModule.
     */
    private val cleanerRepository by lazy {
        CleanerRepositoryImpl(
            LocalStore(context),
            tokenStore,
            storage.provideSecurityPreference(context),
            pushesPreference,
            referralPreference,
            storage.provideEncryptionPreference(context),
            storage.providePaymentPreference(context),
            membershipPreference,
            tokenStoreFactory
        )
    }

    /**
     * Wraps the notification channel checker and is exposed as configSource.
     */
    private val configRepository by lazy { ChuckerNotificationPolicy(notificationChannelChecker) }

    /**
     * Exposed as profileRepository.
     */
    private val driverRepository by lazy { TormeRoRepositoryImpl(TormeRoNetworkStorage(retrofit, AddressMapper())) }

    /**
     * gw.MerchantMapper is imported under the alias NotificationDateMapper and built with a
     * DateParser. It is a different class from the MerchantMapper in app.tax.mapping, http and
     * app.transaction used further down.
     */
    private val notificationsRepository by lazy { NotificationsRepositoryImpl(NotificationsNetworkStorage(retrofit, NotificationDateMapper(DateParser()), NotificationTypeMapper())) }

    /**
     * The storage takes two separate RewardEntry instances, each with its own category and
     * reward-type mappers. Exposed as notificationApi.
     */
    private val rewardsRepository by lazy { RewardsRepositoryImpl(RewardsNetworkStorage(retrofit, RewardEntry(CategoryMapper(), RewardTypeMapper()), RewardEntry(CategoryMapper(), RewardTypeMapper()))) }

    /**
     * The passcode storage and the forgotten-passcode storage share retrofit but get separate
     * OtpTokenMapper and ResponseMapper instances.
     */
    private val passCodeRepository by lazy {
        PassCodeRepositoryImpl(
            PasscodeNetworkStorage(retrofit, EntityMapper(), OtpTokenMapper(), ResponseMapper()),
            tokenStore,
            devicePreference,
            ForgottenPasscodeNetworkStorage(retrofit, OtpTokenMapper(), ResponseMapper())
        )
    }

    /**
     * Exposed as photoRepository.
     */
    private val inviteRepository by lazy { InviteRepositoryImpl(InviteNetworkStorage(retrofit, ClrDateConverter(DateParser()))) }

    /**
     * An education repository, exposed as reviewRepository rather than educationRepository.
     */
    private val reviewSource by lazy { EducationRepositoryImpl(EducationNetworkStorage(retrofit, SubjectMapper(), ArticleMapper(), QuizMapper())) }

    /**
     * Exposed as currencyRepository. Its QuoteStatusMapper is separate from the one inside
     * CountryQuoteMapper for the payment storage.
     */
    private val fxRepository by lazy { FxRepositoryImpl(FxExchangeNetworkStorage(retrofit, QuoteMapper(QuoteStatusMapper()), ExchangeMapper(), CurrencyMapper())) }

    /**
     * AmountMapper and DateParser are each built twice: once inside CashbackMapper and once as
     * direct storage arguments.
     */
    private val cashbackRepository by lazy {
        CashbackRepositoryImpl(
            CashbackNetworkStorage(retrofit, CashbackMapper(AmountMapper(), DateParser(), CardTransactionMapper(StringToUriConverter())), AmountMapper(), DateParser()),
            context
        )
    }

    private val locationSource by lazy { LocationRepositoryImpl(context) }

    /**
     * Built from context and an error helper, not from retrofit, and exposed as
     * settingsRepository.
     */
    private val googlePayRepository by lazy { GooglePayNetworkStorage(context, GooglePayErrors()) }

    /**
     * Shares the security timer with the token store and also takes retrofit. Exposed as
     * localStateApi.
     */
    private val sessionStateRepository by lazy { LocalStateRepository(context, securityTimer, storage.provideSecurityPreference(context), retrofit) }

    /**
     * Exposed as featureFlagRepository.
     */
    private val networkStateRepository by lazy { NetworkStateRepository(context) }

    /**
     * One instance returned by both notificationRepository and systemEventRepository, so both
     * accessors see the same object.
     */
    private val faqRepository by lazy { FaqRepositoryImpl() }

    /**
     * Exposed as verificationApi.
     */
    private val verificationFlags by lazy { VerificationRepositoryImpl(context) }

    /**
     * Exposed as sessionApi.
     */
    private val chatSessionRepository by lazy { IntercomRepositoryImpl(IntercomNetworkStorage(retrofit)) }

    /**
     * setOf keeps insertion order, so the set iterates AppsFlyerTracker before
     * FirebaseScreenTracker. The analytics preference is created only here.
     */
    private val analyticsRepository by lazy {
        CompositeTracker(setOf(AppsFlyerTracker(context, AnalyticsMapper()), FirebaseScreenTracker(context, ScreenRepository())), AnalyticsPreference(context))
    }

    /**
     * Exposed as preferenceRepository.
     */
    private val kycRepository by lazy { KycRepositoryImpl(KycNetworkStorage(retrofit, KycSession())) }

    /**
     * The storage takes its mappers by position. ResidenceMapper, AddressDataMapper,
     * TinResidenceMapper and ListMapper each appear twice as separate instances, so reordering
     * arguments changes which mapper a slot gets.
     */
    private val onboardingRepository by lazy { OnboardingRepositoryImpl(OnboardingNetworkStorage(retrofit, MappedProfileBundle(DateParser(), AddressDataMapper(), TinResidenceMapper(TinReasonMapper()), ListMapper()), ProfileWrapper(DateParser()), AddressDataMapper(), TinResidenceMapper(TinReasonMapper()), TaxMappingsBundle(TaxResidenceWrapper(ResidenceMapper()), IdentityMapper(), MerchantMapper(), TinMapper(), PlaceholderOne(), ResidenceMapper()), ValueWrapper(AccountStatusMapper()), ListMapper(), UploadedDocsMapper(), TaxConfigMapper(), ReviewMapper(), CountryMapper(), DocumentMapper(), SumsubStatusMapper())) }

    /**
     * http.MerchantMapper is named in full because three other MerchantMapper classes are in
     * scope. Exposed as addressApi.
     */
    private val placesRepository by lazy { PlacesRepositoryImpl(context, Wrapper(http.MerchantMapper())) }

    /**
     * Exposed as splitBillApi.
     */
    private val splitBillRepository by lazy { SplitBillRepositoryImpl(FenbeRenNetworkStorage(retrofit, FenbeRenMapper(AmountMapper(), StringToUriConverter()))) }

    /**
     * Shares membershipPreference with the cleaner repository. CardDesignMapper and its nested
     * mappers are built twice within this one expression.
     */
    private val planRepository by lazy { MembershipPlanRepositoryImpl(PlansNetworkStorage(retrofit, CashbackMappers(CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), AmountMapper(), DateParser(), MembershipPlanMapper(), MembershipStatusMapper(), CardTypeMapper(), CardMaterialMapper()), MembershipPlanMapper(), CashbackServices(CardMappers(CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), CardMaterialMapper(), CardTypeMapper(), MembershipPlanMapper()), CardTypeMapper(), MembershipPlanMapper(), CardMaterialMapper(), CardReplacementMapper(AmountMapper(), CardConstants())), MembershipRecord(AmountMapper(), MembershipStatusMapper())), membershipPreference) }

    /**
     * The same retrofit instance fills all four retrofit slots of the storage, and
     * tokenStoreFactory is shared with the cleaner repository.
     */
    private val bankRepository by lazy { TLBankRepositoryImpl(TLNetworkStorage(retrofit, retrofit, retrofit, retrofit, AccountTypeMapper(), BankAccountStorage()), tokenStoreFactory) }

    /**
     * A single storage shared by the pay and beneficiary repositories, so both work through one
     * instance; retrofit fills both of its retrofit slots.
     */
    private val paymentNetworkStorage by lazy { PaymentNetworkStorage(retrofit, retrofit, BeneficiaryResolver(), CountryQuoteMapper(QuoteStatusMapper()), LegalTypeSource(), PaymentTypeMapper()) }

    /**
     * Exposed as paymentApi.
     */
    private val payRepository by lazy { PayRepositoryImpl(context, PayNetworkStorage(retrofit, PaymentStatusMapper(Resolver())), paymentNetworkStorage) }

    /**
     * LegalTypeSource and PaymentTypeMapper are created anew for the beneficiary storage and for
     * the request mapper. Exposed as paymentMethodApi.
     */
    private val beneficiaryRepository by lazy {
        BeneficiaryRepositoryImpl(BeneficiaryNetworkStorage(LegalTypeSource(), PaymentTypeMapper(), retrofit), paymentNetworkStorage, PaymentRequestMapper(LegalTypeSource(), PaymentTypeMapper()))
    }

    /**
     * Held once by lazy, so the five-minute card and account caches inside TopUpRepositoryImpl
     * live as long as this component and are shared by every caller of paymentRepository.
     */
    private val topUpRepository by lazy {
        TopUpRepositoryImpl(
            TopUpNetworkStorage(retrofit, SavedCardMapper(), WeldazaClientHolder(WeldazaConfig()), ConfigMapper(), JudoMapper(), PaymentMapper(), BankAccountMapper(), AmountMapper(), RequestMapper(), WeldazaStatusMapper()),
            storage.providePaymentPreference(context)
        )
    }

    /**
     * Exposed as educationRepository. Its AttachmentEncoder is separate from those built for the
     * user and prospect storages.
     */
    private val verificationRepository by lazy { VerificationUploader(VerificationDependencies(retrofit, SessionStore(), AttachmentEncoder(context)), UriResolver(context)) }

    /**
     * Combines a database storage over the shared database provider with a network storage. Each
     * side gets its own CategoryMapper. Exposed as documentRepository, which the
     * TransactionUseCase alias names.
     */
    private val transactionRepository by lazy { TransactionRepositoryImpl(TransactionPermanentStorage(databaseProvider, TransactionMapper(AmountMapper(), TypeMapper(), DirectionMapper(), PaymentDetailsMapper(), app.transaction.MerchantMapper(StringToUriConverter()), CategoryMapper())), TransactionNetworkStorage(retrofit, DateParser(), TransactionDtoMapper(AmountMapper(), DateParser(), QuestionnaireDef(), TransactionTypeMapper(), CardTransactionMapper(StringToUriConverter()), CategoryMapper()))) }

    /**
     * Stores user images through the shared database provider.
     */
    private val fileSource by lazy { FileRepositoryImpl(context, UserImageDataBaseStorage(databaseProvider, ImageConverter())) }

    /**
     * Database and network storages are built together, both using card, design, material and plan
     * mappers built separately for each. Exposed as membershipApi.
     */
    private val cardRepository by lazy { CardRepositoryImpl(AccountCardsDbStorage(databaseProvider, ServiceBundle(CardTypeMapper(), CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), CardMaterialMapper(), MembershipPlanMapper())), CardNetworkStorage(retrofit, CardMappers(CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), CardMaterialMapper(), CardTypeMapper(), MembershipPlanMapper()), CardRepositoryHolder(CardRepository()), CardDetailsMapper(), PlanMapper(), CardTypeMapper(), CardMaterialMapper(), CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), CardReplacementMapper(AmountMapper(), CardConstants()), CardModule(AmountMapper(), CardMaterialMapper(), CardTypeMapper()), MembershipPlanMapper(), PushProvisioningMapper(), CardTokenMapper(), AddressValidator(), ValidationErrorMapper()), context) }

    /**
     * The same retrofit fills both retrofit slots. Exposed as accountApi.
     */
    private val userRepository by lazy { UserRepositoryImpl(UserNetworkStorage(retrofit, retrofit, context, PaymentBundle(PaymentSession(), DateParser(), StringToUriConverter()), OtpTokenMapper(), EntityMapper(), AddressDataMapper(), AttachmentEncoder(context), ResultHolder(StudentVerificationMapper()))) }

    /**
     * OtpTokenMapper and AddressDataMapper are each passed twice as distinct instances. Exposed as
     * profileApi.
     */
    private val prospectRepository by lazy { ProspectRepositoryImpl(tokenStore, devicePreference, ProspectNetworkStorage(retrofit, retrofit, AddressAndTaxMapper(AddressDataMapper(), StringToUriConverter()), OtpTokenMapper(), ResponseMapper(), EntityMapper(), OtpTokenMapper(), AddressDataMapper(), CashbackMappers(CardDesignMapper(CardTypeMapper(), CardMaterialMapper(), MembershipPlanMapper(), AmountMapper()), AmountMapper(), DateParser(), MembershipPlanMapper(), MembershipStatusMapper(), CardTypeMapper(), CardMaterialMapper()), AttachmentEncoder(context))) }

    /**
     * retrofit.create(ContactApi) runs when this lambda first runs, and the result is passed
     * beside retrofit itself. The content-provider storage reads device contacts through the
     * context.
     */
    private val contactSource by lazy { ContactRepositoryImpl(ContactsContentProviderStorage(context), ContactNetworkStorage(retrofit, retrofit.create(ContactApi::class.java))) }

    private val linkEndpoints by lazy { LinkEndpoints(context) }

    /**
     * Takes retrofit directly and is exposed as merchantRepository.
     */
    private val countryRepository by lazy { CountryRepositoryImpl(retrofit) }

    /**
     * Each accessor reads a lazy field, so the first call builds the repository and its whole
     * chain on the calling thread; later calls return that same object.
     */
    override fun accountApi(): AccountRepository = userRepository

    override fun authApi(): AuthApi = authRepository

    override fun chatRepository(): ChatRepository = notificationsRepository

    override fun currencyApi(): CurrencyApi = accountRepository

    override fun documentRepository(): DocumentRepository = transactionRepository

    override fun eventTracker(): EventTracker = analyticsRepository

    override fun imageRepository(): ImageRepository = deepLinkRepository

    override fun localStateApi(): LocalStateApi = sessionStateRepository

    override fun localeApi(): LocaleApi = localeRepository

    override fun membershipApi(): MembershipApi = cardRepository

    override fun notificationApi(): NotificationApi = rewardsRepository

    override fun paymentMethodApi(): PaymentMethodApi = beneficiaryRepository

    override fun profileApi(): ProfileApi = prospectRepository

    override fun sessionApi(): SessionApi = chatSessionRepository

    override fun systemApi(): SystemApi = pushesRepository

    /**
     * A val with a custom getter reads the lazy delegate on each access and gets the cached
     * instance, so these behave like the functions above.
     */
    override val appUpdateApi: AppUpdateApi get() = stageRepository

    override val configSource: ConfigSource get() = configRepository

    override val syncApi: SyncApi get() = cleanerRepository

    override val profileRepository: ProfileRepository get() = driverRepository

    override val otpApi: OtpApi get() = passCodeRepository

    override val photoRepository: PhotoRepository get() = inviteRepository

    override val reviewRepository: ReviewRepository get() = reviewSource

    override val currencyRepository: CurrencyRepository get() = fxRepository

    override val cashbackApi: CashbackApi get() = cashbackRepository

    override val locationRepository: LocationRepository get() = locationSource

    override val settingsRepository: SettingsRepository get() = googlePayRepository

    override val preferenceRepository: PreferenceRepository get() = kycRepository

    override val userOnboardingRepository: UserOnboardingRepository get() = onboardingRepository

    override val addressApi: AddressApi get() = placesRepository

    override val splitBillApi: SplitBillApi get() = splitBillRepository

    override val membershipRepository: MembershipRepository get() = planRepository

    override val bankAccountRepository: BankAccountRepository get() = bankRepository

    override val paymentApi: PaymentApi get() = payRepository

    override val paymentRepository: PaymentRepository get() = topUpRepository

    override val educationRepository: EducationRepository get() = verificationRepository

    override val fileRepository: FileRepository get() = fileSource

    override val featureFlagRepository: FeatureFlagRepository get() = networkStateRepository

    override val notificationRepository: NotificationRepository get() = faqRepository

    override val systemEventRepository: NotificationRepository get() = faqRepository

    override val verificationApi: VerificationApi get() = verificationFlags

    override val contactRepository: ContactRepository get() = contactSource

    override val endpoints: Endpoints get() = linkEndpoints

    override val merchantRepository: MerchantRepository get() = countryRepository
}

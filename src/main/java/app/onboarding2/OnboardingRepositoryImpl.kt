/*
 * Implements the onboarding repository over one network storage. Eight single-entry caches, keyed
 * by Unit with a 30-minute expiry policy, are each filled by one remote fetcher, and the observe
 * methods return their flows. Most writes send data to the server first and then patch the cached
 * value with an update object, so collectors see the change without a refetch. Some writes only
 * patch a cache, some only call the API, and four flows query the remote directly: two of them
 * poll until a condition holds.
 */
package app.onboarding2

import app.api.UserOnboardingRepository
import app.cache.ExpiryPolicy
import app.document.IdvRegisterDto
import app.document.LocationDto
import app.document.MarketingOtpInAgreedDto
import app.document.NameSurnameDto
import app.document.PepInfoDto
import app.document.ProfileDataConfirmBodyDto
import app.document.UpdatePepDto
import app.kyc2.FinancialDetails
import app.kyc2.LegalDocsDetails
import app.kyc2.PoliticallyExposedRelations
import app.kyc2.ProfileDataConfirm
import app.kyc2.SumsubStatus
import app.kyc2.TaxConfig
import app.kyc2.TaxResidence
import app.kyc2.UploadedDocs
import app.onboarding.AddressInfo
import app.onboarding.EmploymentInfo
import app.onboarding.FundsSource
import app.onboarding.Industry
import app.onboarding.TaxIdType
import app.storage.LocalStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo
import tech.prirelix.global.domain.entity.onboarding.ProfileDataReview
import tech.prirelix.global.domain.entity.user.Address
import java.util.concurrent.TimeUnit
import user.UserGeolocation

class OnboardingRepositoryImpl(
    private val remote: OnboardingNetworkStorage
) : UserOnboardingRepository {

    /**
     * Holds one OnboardingInfo. Tax residencies, address, PEP answer and newsletter flag are
     * patched into it by the write methods below.
     */
    private val onboardingInfoLocalStorage =
        LocalStorage<Unit, OnboardingInfo>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getOnboardingInfo() })

    /**
     * Cached FinancialDetails. Each partial financial write updates one of its fields here after
     * the matching remote call.
     */
    private val financialDetailsLocalStorage =
        LocalStorage<Unit, FinancialDetails>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getFinancialDetails() })

    private val legalDocsDetailsLocalStorage =
        LocalStorage<Unit, LegalDocsDetails>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getLegalDocsDetails() })

    private val defaultResidence =
        LocalStorage<Unit, Country>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getDefaultResidence() })

    /**
     * A single list feeds both observeTermsStatus and observePrivacyStatus, which pick different
     * entries from it.
     */
    private val tinConfig =
        LocalStorage<Unit, List<TaxConfig>>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getTinConfig() })

    private val marketingLocalStorage =
        LocalStorage<Unit, Boolean>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.isProductUpdatesSubscribed() })

    /**
     * Target of resetOnboarding, skipOnboarding and clearOnboardingAnswers, each of which applies
     * a different flag update.
     */
    private val uploadedDocsLocalStorage =
        LocalStorage<Unit, UploadedDocs>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.checkUploadDocIsRequired() })

    private val profileDataReviewStorage =
        LocalStorage<Unit, ProfileDataReview>(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { remote.getReviewProfileData() })

    /**
     * Emits one reading of the TIN state and completes. Unlike awaitOnboardingCompletion, it does
     * not wait for readiness.
     */
    override fun observeOnboardingCompleted(): Flow<Boolean> = flow {
        emit(remote.isTinReady())
    }

    /**
     * Changes only the cached UploadedDocs; no request is sent to the server.
     */
    override suspend fun resetOnboarding() = uploadedDocsLocalStorage
        .update(Unit, ResetComplianceFlagsUpdate)

    override suspend fun skipOnboarding() = uploadedDocsLocalStorage
        .update(Unit, ResetFlagsThreeUpdate)

    override fun awaitOnboardingCompletion(): Flow<Unit> = flow {
        // Poll every five seconds until the TIN check has passed
        var tinReady = remote.isTinReady()
        // There is no retry limit. If the TIN never becomes ready, the loop runs until the
        // collector is cancelled, which delay allows every five seconds.
        while (!tinReady) {
            delay(5000L)
            tinReady = remote.isTinReady()
        }

        emit(Unit)
    }

    override suspend fun saveOnboardingStep(profile: ProfileDataConfirm) {
        // Sends only the three confirmation flags and leaves every cache untouched.
        remote.api.updateProfileDataConfirm(ProfileDataConfirmBodyDto(profile.firstNameConfirmed, profile.lastNameConfirmed, profile.dateOfBirthConfirmed))
    }

    override suspend fun finishOnboarding() {
        remote.openAccount()
    }

    /**
     * Only the cached OnboardingInfo changes here; the server is not told about the added
     * residence.
     */
    override suspend fun saveOnboardingChoice(choice: TaxResidence) = onboardingInfoLocalStorage.update(Unit, AddCalraTorUpdate(choice))

    override fun observeOnboardingQuestion(): Flow<SumsubStatus> = flow {
        // Poll every five seconds until the verification is completed
        var currentStatus = remote.getSumsubStatus()
        // Polling stops on the first status with completed set, and that status is the single
        // value emitted.
        while (!currentStatus.completed) {
            delay(5000L)
            currentStatus = remote.getSumsubStatus()
        }

        emit(currentStatus)
    }

    override fun observeNextQuestion(): Flow<SumsubStatus> = flow {
        emit(remote.getSumsubStatus())
    }

    override suspend fun clearOnboardingAnswers() = uploadedDocsLocalStorage
        .update(Unit, ResetFlagsFiveUpdate)

    override suspend fun saveSelectedInterests(interests: Set<FundsSource>) {
        // The other fields are null, so only the funds-source set carries data. The remaining
        // financial writes send an empty set in this position instead.
        remote.updateFinancialDetails(FinancialDetails(null, null, null, interests, null))
        financialDetailsLocalStorage.update(Unit, SetTaxIdSetUpdate(interests))
    }

    override suspend fun refreshOnboardingInfo() {
        remote.api.skipIxrerexCallback()
    }

    override fun observeOnboardingInfo(): Flow<OnboardingInfo> = onboardingInfoLocalStorage[Unit]

    override fun observeOnboardingAnswers(): Flow<FinancialDetails> = financialDetailsLocalStorage[Unit]

    override suspend fun saveCountries(countries: List<Country>) {
        // Countries go in the last field, with an empty funds-source set and null for the rest.
        remote.updateFinancialDetails(FinancialDetails(null, null, null, emptySet(), countries))
        financialDetailsLocalStorage.update(Unit, SetCountriesUpdate(countries))
    }

    override suspend fun saveOnboardingAddress(address: Address) {
        // The domain Address is converted to a DTO by the storage's mapper before sending.
        remote.api.addAddressData(remote.calraTorMapper.toDto(address))
        onboardingInfoLocalStorage.update(Unit, SetAddressUpdate(address))
    }

    override fun observeProfileReview(): Flow<ProfileDataReview> = profileDataReviewStorage[Unit]

    override fun observeSelectedCountry(): Flow<Country> = defaultResidence[Unit]

    override suspend fun toggleOnboardingChoice(residence: TaxResidence) {
        // Reads the current cached value. The new list is built from it, not from the server.
        val onboardingInfo = onboardingInfoLocalStorage[Unit].first()
        // Replace the entry of the same country, otherwise append the new one
        val residencies = if (onboardingInfo.taxResidencies.any { it.residence == residence.residence }) {
            onboardingInfo.taxResidencies.map { nextEntry ->
                if (nextEntry.residence == residence.residence) residence else nextEntry
            }
        } else {
            onboardingInfo.taxResidencies.toMutableList().apply { add(residence) }
        }

        // The list returned by the server, not the locally built one, is what goes into the cache.
        val updatedResidencies = remote.updateTaxResidencies(residencies)

        onboardingInfoLocalStorage
            .update(Unit, SetTaxResidenciesUpdate(updatedResidencies))
    }

    override suspend fun setMarketingConsent(consent: Boolean) {
        remote.api.completeTnc()
        // The consent flag reaches only the cache; the remote call completeTnc takes no argument.
        legalDocsDetailsLocalStorage.update(Unit, ApplyDocumentUpdate(consent))
    }

    /**
     * The first config that is not the primary one, or null when there is none.
     */
    override fun observeTermsStatus(): Flow<TaxConfig?> = TinSecondaryConfigFlow(tinConfig[Unit])

    /**
     * Exposes the same cache that the three reset methods patch.
     */
    override fun observeVerificationState(): Flow<UploadedDocs> = uploadedDocsLocalStorage[Unit]

    /**
     * The primary config; a list without one fails the flow with NoSuchElementException.
     */
    override fun observePrivacyStatus(): Flow<TaxConfig> = TinPrimaryConfigFlow(tinConfig[Unit])

    override suspend fun setNewsletterConsent(consent: Boolean) {
        remote.api.updatePepInfo(UpdatePepDto(consent))
        onboardingInfoLocalStorage.update(Unit, SetBooleanFlagUpdate(consent))
    }

    override suspend fun saveSelectedOptions(options: Set<TaxResidence>) {
        // Cached onboarding info supplies the TIN that may be added for the default residence
        // country.
        val taxInfo = onboardingInfoLocalStorage[Unit].first()

        var addRemainingCountry = options.toMutableSet()
        val tin = taxInfo.taxIdentificationNumber
        // Example: options {FR}, cached TIN "X", default country DE. The server receives {FR, DE
        // with X as TIN}, while the cache below is replaced with {FR} only.
        if (tin != null) {
            val selectedCountry = defaultResidence[Unit].first()
            addRemainingCountry.add(TaxResidence(selectedCountry,
                tin,
                tinType = TaxIdType.TIN))
        }

        // The server's response is ignored here, unlike in toggleOnboardingChoice.
        remote.updateTaxResidencies(addRemainingCountry.toList())
        onboardingInfoLocalStorage.update(Unit, ReplaceTaxResidenciesUpdate(options))
    }

    override suspend fun submitAnswer(answer: AddressInfo) {
        remote.updateFinancialDetails(FinancialDetails(answer, null, null, emptySet(), null))
        financialDetailsLocalStorage.update(Unit, SetTaxAddressUpdate(answer))
    }

    override suspend fun submitFeedback(industry: Industry) {
        remote.updateFinancialDetails(FinancialDetails(null, industry, null, emptySet(), null))
        financialDetailsLocalStorage.update(Unit, ApplyRangeUpdate(industry))
    }

    override suspend fun saveAnswerDraft(answer: PoliticallyExposedRelations) {
        // Flags map to fixed labels in a fixed order. All three false sends an empty list.
        val pepInfoList = mutableListOf<String>()
        if (answer.myself) pepInfoList.add("MYSELF")
        if (answer.familyMember) pepInfoList.add("FAMILY_MEMBER")
        if (answer.closeAssociate) pepInfoList.add("CLOSE_ASSOCIATE")

        remote.api.submitPepInfo(PepInfoDto(pepInfoList))
        onboardingInfoLocalStorage.update(Unit, SetStatusUpdate(answer))
    }

    override suspend fun submitQuestionnaire(answer: EmploymentInfo) {
        // The employment answer fills the third field, with an empty funds-source set and null for
        // the rest.
        remote.updateFinancialDetails(FinancialDetails(null, null, answer, emptySet(), null))
        financialDetailsLocalStorage.update(Unit, ApplyTaxIdentityUpdate(answer))
    }

    /**
     * This Boolean is the product-updates subscription, which setNotificationConsent overwrites.
     */
    override fun observeIsComplete(): Flow<Boolean> = marketingLocalStorage[Unit]

    override fun observeOnboardingProgress(): Flow<LegalDocsDetails> = legalDocsDetailsLocalStorage[Unit]

    override suspend fun verifyOtpCode(firstName: String, lastName: String) {
        // Only the name pair is sent; no cache holds it.
        remote.api.updateProfileData(NameSurnameDto(firstName, lastName))
    }

    override suspend fun setNotificationConsent(consent: Boolean) {
        remote.api.updateMarketingOptIn(MarketingOtpInAgreedDto(consent))
        // The cached subscription flag is set to the consent value after the opt-in call.
        marketingLocalStorage.update(Unit, ReturnFlagLambda(consent))
    }

    override suspend fun checkReferralCode(code: String) {
        // The code is wrapped in an IDV registration DTO and nothing is cached.
        remote.api.registerPendingVerification(IdvRegisterDto(code))
    }

    override suspend fun removeOnboardingChoice(choice: TaxResidence) {
        // The residence is removed locally before the server call. If updateTaxResidencies throws,
        // this removal stays in the cache.
        onboardingInfoLocalStorage.update(Unit, RemoveCalraTorUpdate(choice))

        // Reads the list after the removal, so the server receives the reduced residencies.
        val details = onboardingInfoLocalStorage[Unit].first().taxResidencies.toList()
        val updatedResidencies = remote.updateTaxResidencies(details)

        onboardingInfoLocalStorage
            .update(Unit, SetTaxResidenciesListUpdate(updatedResidencies))
    }

    override suspend fun saveLocationPreference(location: UserGeolocation) {
        // Latitude, longitude and country are copied field by field into the DTO and sent, with no
        // cache update.
        remote.api.submitGeolocation(LocationDto(location.latitude, location.longitude, location.country))
    }

}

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
     * Every cache here is keyed by Unit, so each holds a single value; the lambda loads it from
     * the remote when needed. Entries expire after 30 minutes.
     */
    private val onboardingInfoLocalStorage =
        LocalStorage<Unit, OnboardingInfo>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getOnboardingInfo() }

    private val financialDetailsLocalStorage =
        LocalStorage<Unit, FinancialDetails>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getFinancialDetails() }

    private val legalDocsDetailsLocalStorage =
        LocalStorage<Unit, LegalDocsDetails>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getLegalDocsDetails() }

    private val defaultResidence =
        LocalStorage<Unit, Country>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getDefaultResidence() }

    private val tinConfig =
        LocalStorage<Unit, List<TaxConfig>>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getTinConfig() }

    private val marketingLocalStorage =
        LocalStorage<Unit, Boolean>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.isProductUpdatesSubscribed() }

    private val uploadedDocsLocalStorage =
        LocalStorage<Unit, UploadedDocs>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.checkUploadDocIsRequired() }

    private val profileDataReviewStorage =
        LocalStorage<Unit, ProfileDataReview>(1, ExpiryPolicy(30, TimeUnit.MINUTES)) { remote.getReviewProfileData() }

    /**
     * Each collection makes one fresh remote call and emits its result once; nothing is cached.
     */
    override fun checkTinVerificationSucceed(): Flow<Boolean> = flow {
        emit(remote.isTinReady())
    }

    override suspend fun resetOnboarding() = uploadedDocsLocalStorage
        .update(Unit) { this.compliantWith = VerificationStatus.DISABLED; this }

    override suspend fun skipOnboarding() = uploadedDocsLocalStorage
        .update(Unit) { this.isTncComplete = true; this }

    override fun waitTinVerificationSucceed(): Flow<Unit> = flow {
        // Poll every five seconds until the TIN check has passed
        var tinReady = remote.isTinReady()
        // There is no timeout: if the check never passes, this runs until the collector is
        // cancelled. An exception from isTinReady ends the flow without emitting.
        while (!tinReady) {
            delay(5000L)
            tinReady = remote.isTinReady()
        }

        emit(Unit)
    }

    override suspend fun saveOnboardingStep(profile: ProfileDataConfirm) {
        remote.api.updateProfileDataConfirm(ProfileDataConfirmBodyDto(profile.firstNameConfirmed, profile.lastNameConfirmed, profile.dateOfBirthConfirmed))
    }

    override suspend fun finishOnboarding() {
        remote.openAccount()
    }

    override suspend fun saveOnboardingChoice(choice: TaxResidence) = onboardingInfoLocalStorage.update(Unit) {
        taxResidencies = taxResidencies + choice
        this
    }

    override fun waitSumsubVerificationComplete(): Flow<SumsubStatus> = flow {
        // Poll every five seconds until the verification is completed
        var currentStatus = remote.getSumsubStatus()
        // Like the TIN wait, this has no timeout and emits once, only with a completed status.
        while (!currentStatus.completed) {
            delay(5000L)
            currentStatus = remote.getSumsubStatus()
        }

        emit(currentStatus)
    }

    override fun getSumsubVerificationStatus(): Flow<SumsubStatus> = flow {
        emit(remote.getSumsubStatus())
    }

    override suspend fun clearOnboardingAnswers() = uploadedDocsLocalStorage
        .update(Unit) { this.compliantWith = VerificationStatus.ENABLED; this }

    override suspend fun setNordeRo(interests: Set<FundsSource>) {
        // Each financial setter sends only its own field, with the rest null or empty. The remote
        // call runs before the cache update, so if it throws, the cached value stays unchanged.
        remote.saveFinancialDetails(FinancialDetails(null, null, null, interests, null))
        financialDetailsLocalStorage.update(Unit) { this.setOfFundsSource = interests; this }
    }

    override suspend fun refreshOnboardingInfo() {
        remote.api.skipResendIxrerexCallback()
    }

    override fun observeOnboardingInfo(): Flow<OnboardingInfo> = onboardingInfoLocalStorage[Unit]

    override fun observeOnboardingAnswers(): Flow<FinancialDetails> = financialDetailsLocalStorage[Unit]

    override suspend fun setOverseasTransaction(countries: List<Country>) {
        remote.saveFinancialDetails(FinancialDetails(null, null, null, emptySet(), countries))
        financialDetailsLocalStorage.update(Unit) { this.tax_countries = countries; this }
    }

    override suspend fun setAddress(address: Address) {
        remote.api.addAddressData(remote.calraTorMapper.map(address))
        onboardingInfoLocalStorage.update(Unit) { this.physicalAddress = address; this }
    }

    override fun observeProfileReview(): Flow<ProfileDataReview> = profileDataReviewStorage[Unit]

    override fun observeSelectedCountry(): Flow<Country> = defaultResidence[Unit]

    override suspend fun addCalraTor(residence: TaxResidence) {
        // The cached info is the base of the edit, so a change made elsewhere on the server inside
        // the 30-minute expiry is not seen here; the list the server returns then replaces the
        // cached set.
        val onboardingInfo = onboardingInfoLocalStorage[Unit].first()
        // Replace the entry of the same country, otherwise append the new one
        val residencies = if (onboardingInfo.taxResidencies.any { it.residence == residence.residence }) {
            onboardingInfo.taxResidencies.map { nextEntry ->
                if (nextEntry.residence == residence.residence) residence else nextEntry
            }
        } else {
            onboardingInfo.taxResidencies.toMutableList().apply { add(residence) }
        }

        val updatedResidencies = remote.updateTaxResidencies(residencies)

        onboardingInfoLocalStorage
            .update(Unit) { this.taxResidencies = updatedResidencies.toSet(); this }
    }

    override suspend fun acceptTermsAndConditions(consent: Boolean) {
        remote.api.completeTnc()
        legalDocsDetailsLocalStorage.update(Unit) { isReadyToTransact = consent; this }
    }

    /**
     * An empty config list makes the flow fail with NoSuchElementException rather than emit null.
     */
    override fun observeTermsStatus(): Flow<TaxConfig?> = tinConfig[Unit].map { configs -> configs.last() }

    override fun observeVerificationState(): Flow<UploadedDocs> = uploadedDocsLocalStorage[Unit]

    /**
     * Same rule as above: an empty list fails the flow instead of emitting null.
     */
    override fun observePrivacyStatus(): Flow<TaxConfig?> = tinConfig[Unit].map { configs -> configs.first() }

    override suspend fun setProminentPublicFunction(consent: Boolean) {
        remote.api.updatePepInfo(UpdatePepDto(consent))
        onboardingInfoLocalStorage.update(Unit) { isPilotTester = consent; this }
    }

    override suspend fun updateUserCalraTor(options: Set<TaxResidence>) {
        val taxInfo = onboardingInfoLocalStorage[Unit].first()

        // The server receives the options plus, when a TIN is present, one more TIN entry for the
        // default residence country; the cache below stores only the options as given.
        var addRemainingCountry = options.toMutableSet()
        val tin = taxInfo.taxIdentificationNumber
        if (tin != null) {
            val selectedCountry = defaultResidence[Unit].first()
            addRemainingCountry.add(TaxResidence(selectedCountry,
                tin,
                type = TaxIdType.TIN))
        }

        remote.updateTaxResidencies(addRemainingCountry.toList())
        onboardingInfoLocalStorage.update(Unit) { this.taxResidencies = options; this }
    }

    override suspend fun setAccountPurpose(answer: AddressInfo) {
        remote.saveFinancialDetails(FinancialDetails(answer, null, null, emptySet(), null))
        financialDetailsLocalStorage.update(Unit) { this.taxAddressInfo = answer; this }
    }

    override suspend fun setExpectedFunds(industry: Industry) {
        remote.saveFinancialDetails(FinancialDetails(null, null, industry, emptySet(), null))
        financialDetailsLocalStorage.update(Unit) { this.annualIncome = industry; this }
    }

    override suspend fun setProminentPublicFunctionPersons(answer: PoliticallyExposedRelations) {
        // Flags are added in a fixed order, so the list keeps that order. With no flag set, an
        // empty list is submitted.
        val pepInfoList = mutableListOf<String>()
        if (answer.myself) pepInfoList.add("MYSELF")
        if (answer.familyMember) pepInfoList.add("FAMILY_MEMBER")
        if (answer.closeAssociate) pepInfoList.add("CLOSE_ASSOCIATE")

        remote.api.submitPepInfo(PepInfoDto(pepInfoList))
        onboardingInfoLocalStorage.update(Unit) { this.pepInfo = answer; this }
    }

    override suspend fun patchOccupation(answer: EmploymentInfo) {
        remote.saveFinancialDetails(FinancialDetails(null, answer, null, emptySet(), null))
        financialDetailsLocalStorage.update(Unit) { this.employmentDetails = answer; this }
    }

    override fun observeIsComplete(): Flow<Boolean> = marketingLocalStorage[Unit]

    override fun observeOnboardingProgress(): Flow<LegalDocsDetails> = legalDocsDetailsLocalStorage[Unit]

    override suspend fun verifyOtpCode(firstName: String, lastName: String) {
        remote.api.updateProfileData(NameSurnameDto(firstName, lastName))
    }

    override suspend fun subscribeToProductUpdates(consent: Boolean) {
        remote.api.updateMarketingOptIn(MarketingOtpInAgreedDto(consent))
        // The cached flag is replaced outright by the consent value, not merged with the old one.
        marketingLocalStorage.update(Unit) { consent }
    }

    override suspend fun checkReferralCode(code: String) {
        remote.api.registerPendingVerification(IdvRegisterDto(code))
    }

    override suspend fun removeUserCalraTor(choice: TaxResidence) {
        // The local removal must come first, because the list read back below is what gets sent;
        // swapping the order would resend the removed entry.
        onboardingInfoLocalStorage.update(Unit) {
            taxResidencies = taxResidencies - choice
            this
        }

        val details = onboardingInfoLocalStorage[Unit].first().taxResidencies.toList()
        val updatedResidencies = remote.updateTaxResidencies(details)

        onboardingInfoLocalStorage
            .update(Unit) { this.taxResidencies = updatedResidencies.toSet(); this }
    }

    override suspend fun saveLocationPreference(location: UserGeolocation) {
        remote.api.submitGeolocation(LocationDto(location.latitude, location.longitude, location.country))
    }

}

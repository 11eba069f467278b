/*
 * Declares the onboarding contract: Flow getters emit progress, country, review and Boolean status
 * values, while suspend functions store each step's answers (tax residences, address, uploads,
 * consents, preferences) and cover startOnboarding, resumeOnboarding, skipOnboarding,
 * finishOnboarding and resetOnboarding. The contract fixes no call order among them; that is left
 * to implementations.
 */
package app.di.component2

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import app.kyc2.FinancialDetails
import app.kyc2.LegalDocsDetails
import app.kyc2.PoliticallyExposedRelations
import app.kyc2.TaxConfig
import app.kyc2.TaxResidence
import app.kyc2.UploadedDocs
import app.onboarding.AddressInfo
import app.onboarding.EmploymentInfo
import app.onboarding.FundsSource
import app.onboarding.Industry
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo
import tech.prirelix.global.domain.entity.onboarding.ProfileDataReview
import tech.prirelix.global.domain.entity.user.Address

interface OnboardingRepository {

    /**
     * The Flow getters emit state; the suspend functions write it.
     */
    suspend fun saveDataStep(taxResidence: TaxResidence)
    /**
     * uploadPhoto, uploadDocument and uploadSelfie all take one Uri, so the compiler cannot catch
     * a Uri passed to the wrong one.
     */
    suspend fun uploadPhoto(uri: Uri)
    suspend fun saveAddress(address: Address)
    /**
     * Nullable, unlike getOnboardingDetails, which emits the same TaxConfig type without null.
     */
    fun getOnboardingProgress(): Flow<TaxConfig?>
    fun getOnboardingStep(): Flow<FinancialDetails>
    suspend fun saveOption(relations: PoliticallyExposedRelations)
    suspend fun saveConsent(addressInfo: AddressInfo)
    fun getOnboardingResult(): Flow<LegalDocsDetails>
    suspend fun finishOnboarding()
    /**
     * code and transactionId are both Strings, so swapping them still compiles.
     */
    suspend fun verifyOtp(code: String, transactionId: String)
    suspend fun skipOnboarding()
    /**
     * Takes a List, so duplicates and order pass through as given, unlike the Set in
     * saveInterests.
     */
    suspend fun saveCountries(countries: List<Country>)
    fun getCountry(): Flow<Country>
    suspend fun uploadDocument(uri: Uri)
    fun getOnboardingSteps(): Flow<UploadedDocs>
    suspend fun saveLegal(employmentInfo: EmploymentInfo)
    fun getOnboardingInfo(): Flow<OnboardingInfo>
    /**
     * The only suspend function here that returns a value; the other status checks are Boolean
     * Flows.
     */
    suspend fun isProfileComplete(): Boolean
    suspend fun uploadSelfie(uri: Uri)
    /**
     * The three confirmations are positional Booleans; passing them by name keeps them from
     * being swapped.
     */
    suspend fun setPreferences(allowFirstName: Boolean, allowLastName: Boolean, allowDob: Boolean)
    fun getProfileReview(): Flow<ProfileDataReview>
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun saveTerms(industry: Industry)
    suspend fun saveInterests(interests: Set<FundsSource>)
    fun isVerified(): Flow<Boolean>
    suspend fun setTracking(enabled: Boolean)
    suspend fun setProminentPublicFunction(isPublicFunction: Boolean)
    /**
     * Takes a whole Set, whereas saveStep, clearStep and saveDataStep each take one
     * TaxResidence; duplicate entries are merged by the Set.
     */
    suspend fun saveSteps(steps: Set<TaxResidence>)
    suspend fun clearStep(taxResidence: TaxResidence)
    fun isOnboardingComplete(): Flow<Boolean>
    fun isOnboardingStarted(): Flow<Boolean>
    fun isTermsAccepted(): Flow<Boolean>
    fun getOnboardingDetails(): Flow<TaxConfig>
    suspend fun saveStep(taxResidence: TaxResidence)
    suspend fun startOnboarding()
    suspend fun resumeOnboarding()
    suspend fun resetOnboarding()
}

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
     * These Flow getters emit state; the suspend functions below write it.
     */
    fun isOnboardingCompleteFlow(): Flow<Boolean>
    fun isProfileCompleteFlow(): Flow<Boolean>
    fun isDocumentsUploadedFlow(): Flow<Boolean>
    fun isTaxInfoCompleteFlow(): Flow<Boolean>
    fun loadLegalStatusProgressFlow(): Flow<LegalDocsDetails>
    fun getTaxConfig(): Flow<TaxConfig>
    fun getDefaultTaxConfig(): Flow<TaxConfig>
    fun getFinancialDetails(): Flow<FinancialDetails>
    fun getUploadedDocs(): Flow<UploadedDocs>
    fun getOnboardingInfo(): Flow<OnboardingInfo>
    fun getProfileDataReview(): Flow<ProfileDataReview>
    fun getCountry(): Flow<Country>
    suspend fun savePersonalDetails(first: String, second: String)
    /**
     * Each of the three upload calls takes exactly one Uri.
     */
    suspend fun uploadDocument(uri: Uri)
    suspend fun uploadSecondDocument(uri: Uri)
    suspend fun uploadThirdDocument(uri: Uri)
    suspend fun saveAddress(address: Address)
    suspend fun saveCountries(countries: List<Country>)
    /**
     * industries is a Set, so any duplicates are merged before the call.
     */
    suspend fun setIndustries(industries: Set<Industry>)
    suspend fun setPermissionsGranted(granted: Boolean)
    suspend fun setStopped(stopped: Boolean)
    suspend fun setPaused(paused: Boolean)
    /**
     * The three agreements are positional Booleans; passing them by name keeps them from being
     * swapped.
     */
    suspend fun saveAgreements(first: Boolean, second: Boolean, third: Boolean)
    suspend fun saveAddressInfo(info: AddressInfo)
    suspend fun saveEmploymentInfo(info: EmploymentInfo)
    suspend fun savePoliticallyExposedRelations(relations: PoliticallyExposedRelations)
    suspend fun saveFundsSource(source: FundsSource)
    suspend fun addTaxResidence(residence: TaxResidence)
    suspend fun updateTaxResidence(residence: TaxResidence)
    suspend fun removeTaxResidence(residence: TaxResidence)
    /**
     * Takes a whole Set, whereas add, update and remove above each take one TaxResidence;
     * duplicate entries are merged by the Set.
     */
    suspend fun setTaxResidences(items: Set<TaxResidence>)
    suspend fun checkOnboardingStatus(): Boolean
    suspend fun completeOnboarding()
    suspend fun markProfileComplete()
    suspend fun skipOnboarding()
    suspend fun resetOnboarding()
    suspend fun startOnboarding()
}

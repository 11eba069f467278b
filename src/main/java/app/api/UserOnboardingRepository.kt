/*
 * Onboarding is driven by suspend calls that save each answer type, such as tax residences,
 * address, employment, funds sources, industry and consents, and that finish, skip or reset the
 * flow. Flows expose completion, questions, progress and review state. Only observeTermsStatus has
 * a nullable element; the rest emit non-null values.
 */
package app.api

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
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo
import tech.prirelix.global.domain.entity.onboarding.ProfileDataReview
import tech.prirelix.global.domain.entity.user.Address
import user.UserGeolocation

interface UserOnboardingRepository {

    fun observeOnboardingCompleted(): Flow<Boolean>

    suspend fun resetOnboarding()

    suspend fun skipOnboarding()

    /**
     * Emits Unit, so collectors learn only that completion happened; observeOnboardingCompleted
     * and observeIsComplete carry a Boolean instead.
     */
    fun awaitOnboardingCompletion(): Flow<Unit>

    suspend fun saveOnboardingStep(profile: ProfileDataConfirm)

    suspend fun finishOnboarding()

    /**
     * TaxResidence choices can be saved, removed, toggled or replaced as a whole through
     * saveSelectedOptions, whose Set type rules out duplicates.
     */
    suspend fun saveOnboardingChoice(choice: TaxResidence)

    fun observeOnboardingQuestion(): Flow<SumsubStatus>

    fun observeNextQuestion(): Flow<SumsubStatus>

    suspend fun clearOnboardingAnswers()

    suspend fun saveSelectedInterests(interests: Set<FundsSource>)

    suspend fun refreshOnboardingInfo()

    fun observeOnboardingInfo(): Flow<OnboardingInfo>

    fun observeOnboardingAnswers(): Flow<FinancialDetails>

    suspend fun saveCountries(countries: List<Country>)

    suspend fun saveOnboardingAddress(address: Address)

    fun observeProfileReview(): Flow<ProfileDataReview>

    fun observeSelectedCountry(): Flow<Country>

    suspend fun removeOnboardingChoice(choice: TaxResidence)

    suspend fun setMarketingConsent(enabled: Boolean)

    /**
     * Nullable, unlike observePrivacyStatus, which emits the same TaxConfig type non-null.
     */
    fun observeTermsStatus(): Flow<TaxConfig?>

    fun observeVerificationState(): Flow<UploadedDocs>

    fun observePrivacyStatus(): Flow<TaxConfig>

    suspend fun setNewsletterConsent(enabled: Boolean)

    suspend fun saveSelectedOptions(options: Set<TaxResidence>)

    suspend fun submitAnswer(answer: AddressInfo)

    suspend fun submitQuestionnaire(answers: EmploymentInfo)

    suspend fun saveAnswerDraft(answer: PoliticallyExposedRelations)

    suspend fun submitFeedback(industry: Industry)

    fun observeIsComplete(): Flow<Boolean>

    fun observeOnboardingProgress(): Flow<LegalDocsDetails>

    /**
     * Takes two separate strings, otpCode and otp, and callers must supply both.
     */
    suspend fun verifyOtpCode(otpCode: String, otp: String)

    suspend fun setNotificationConsent(enabled: Boolean)

    suspend fun checkReferralCode(code: String)

    suspend fun toggleOnboardingChoice(residence: TaxResidence)

    suspend fun saveLocationPreference(location: UserGeolocation)
}

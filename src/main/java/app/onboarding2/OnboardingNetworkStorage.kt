/*
 * Reads and writes a prospect's onboarding data (tax residencies, financial answers, profile,
 * documents, KYC status, account opening) over one Retrofit API and turns server strings into
 * domain enums and types. The DTO-to-domain work is done inline with exhaustive string `when`
 * blocks or inside `with(mapper)` scopes. On the read side, an unknown string throws
 * `IllegalStateException` and fails the whole call. Each method is a standalone suspend call, no
 * state is kept between calls besides the API proxy, and no call order is needed.
 */
package app.onboarding2

import android.net.Uri
import api.ProspectOnboardingApi
import app.onboarding.ApplicationStatus
import app.kyc2.FinancialDetails
import app.kyc2.LegalDocsDetails
import app.kyc2.PoliticallyExposedRelations
import app.kyc2.ProspectApplication
import app.kyc2.SumsubStatus
import app.kyc2.TaxConfig
import app.kyc2.TaxResidence
import app.kyc2.UploadedDocs
import app.onboarding.AddressInfo
import app.onboarding.EmployeeSequence
import app.onboarding.EmploymentInfo
import app.onboarding.FundsSource
import app.onboarding.HierarchyResidence
import app.onboarding.Industry
import app.onboarding.TaxIdType
import app.document.FinancialDetailsDto
import app.document.TaxResidenceDataBodyDto
import kotlinx.coroutines.delay
import retrofit2.Retrofit
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.OnboardingInfo
import tech.prirelix.global.domain.entity.onboarding.ProfileDataReview

/**
 * Holds the Retrofit instance only long enough to build `api`. The mapper parameters are used as
 * receiver scopes (`with(...)`) so their members, such as `profile` or `toTaxResidence`, resolve
 * inside the methods.
 */
class OnboardingNetworkStorage(
    serviceLocator: Retrofit,
    private val dateMapper: app.tax.mapping.MappedProfileBundle,
    private val profileMapper: app.tax.mapping.ProfileWrapper,
    val calraTorMapper: app.tax.mapping.AddressDataMapper,
    private val tinMapper: app.tax.mapping.TinResidenceMapper,
    private val enumMapper: app.tax.mapping.TaxMappingsBundle,
    private val accountMapper: app.tax.mapping.ValueWrapper,
    private val listMapper: app.tax.mapping.ListMapper,
    private val statusMapper: app.tax.mapping.UploadedDocsMapper,
    private val tinConfigMapper: app.tax.mapping.TaxConfigMapper,
    private val reviewMapper: app.tax.mapping.ReviewMapper,
    private val countryMapper: app.tax.mapping.CountryMapper,
    private val documentMapper: app.tax.mapping.DocumentMapper,
    private val sumsubMapper: app.tax.mapping.SumsubStatusMapper
) {
    /**
     * Built once per instance. It is public, so callers can reach endpoints that bypass the
     * mapping done here.
     */
    val api: ProspectOnboardingApi = serviceLocator.create(ProspectOnboardingApi::class.java)


    /**
     * Returns the boolean straight from the verification-finished response, and network errors
     * propagate to the caller.
     */
    suspend fun isTinReady(): Boolean = api.getPinVerificationFinished().pinVerificationFinished

    /**
     * Makes no request. It waits 500 ms and then returns fixed details with `isAccepted` always
     * false, so callers cannot learn a real acceptance state from this method.
     */
    suspend fun getLegalDocsDetails(): LegalDocsDetails {
        delay(500)

        return LegalDocsDetails(
            isAccepted = false,
            termsUri = Uri.parse("https://www.app.example/terms-and-conditions")
        )
    }


    /**
     * Downloads the whole prospect record on every call but reads only the marketing opt-in flag.
     */
    suspend fun isProductUpdatesSubscribed() = with(api.getProspect()) {
        marketingOptInAgreed
    }


    /**
     * Sends every residence in one PUT and returns the server's response mapped back to domain
     * objects, not the input list. Entries for which `toTaxResidence` returns null are dropped, so
     * the result can be shorter than `residencies`. The country is sent as the code of
     * `residence.residence`.
     */
    suspend fun updateTaxResidencies(residencies: List<TaxResidence>) = api.putTaxResidencies(
        residencies.map { residence ->
            TaxResidenceDataBodyDto(
                country = with(tinMapper) { residence.residence.code },
                tinType = with(tinMapper.reasonMapper) {
                    // No else branch, so adding a TaxIdType constant will not compile until it is
                    // mapped here. TIN and SSN both send "TIN". UNDEFINED sends its own enum name,
                    // so renaming that constant changes the wire value.
                    when (val tinType = residence.tinType) {
                        TaxIdType.TIN -> "TIN"
                        TaxIdType.SSN -> "TIN"
                        TaxIdType.COUNTRY_DOES_NOT_ISSUE_TIN -> "COUNTRY_DOES_NOT_ISSUE_TIN"
                        TaxIdType.UNABLE_TO_OBTAIN -> "UNABLE_TO_OBTAIN"
                        TaxIdType.NO_TIN_IS_REQUIRED -> "NO_TIN_IS_REQUIRED"
                        TaxIdType.UNDEFINED -> tinType.name
                    }
                },
                tin = residence.value,
                noTaxReason = residence.unableObtainTinReason
            )
        }
    ).mapNotNull(tinMapper::toTaxResidence)

    /**
     * Each nullable string answer becomes a domain value: null stays null, a known string maps to
     * its constant, and anything else throws "unsupported type". For example, `accountPurpose =
     * "SAVING"` gives `AddressInfo.SAVING`, while a lowercase "saving" aborts the whole read.
     */
    suspend fun getFinancialDetails(): FinancialDetails = with(api.getFinancialDetailAnswers()) {
        val from = accountPurpose?.let {
            when (it) {
                "SALARY" -> AddressInfo.SALARY
                "SAVING" -> AddressInfo.SAVING
                "SOCIAL" -> AddressInfo.SOCIAL
                "MONEY_TRANSFERS" -> AddressInfo.MONEY_TRANSFERS
                "BUSINESS" -> AddressInfo.BUSINESS
                "SALE" -> AddressInfo.SALE
                "BILLS" -> AddressInfo.BILLS
                "PERSONAL_DAILY_USE" -> AddressInfo.PERSONAL_DAILY_USE
                "ABROAD" -> AddressInfo.ABROAD
                "GAMING" -> AddressInfo.GAMING
                else -> error("unsupported type")
            }
        }
        // Matches on the employment status string; the order of the branches does not matter
        // because every match is exact.
        val employeeSequence = employeeStatus?.let {
            when (it) {
                "WORKER" -> EmployeeSequence.WORKER
                "STUDENT" -> EmployeeSequence.STUDENT
                "UNEMPLOYED" -> EmployeeSequence.UNEMPLOYED
                "SELF_EMPLOYED" -> EmployeeSequence.SELF_EMPLOYED
                "DIRECTOR" -> EmployeeSequence.DIRECTOR
                "MANAGER" -> EmployeeSequence.MANAGER
                "EXECUTIVE" -> EmployeeSequence.EXECUTIVE
                "RETIREE" -> EmployeeSequence.RETIREE
                else -> error("unsupported type")
            }
        }
        // Maps the server's `occupation` string onto `HierarchyResidence`, using the same
        // exact-match rule as the other answers.
        val hierarchyResidence = occupation?.let {
            when (it) {
                "MANUFACTURING" -> HierarchyResidence.MANUFACTURING
                "OTHERS" -> HierarchyResidence.OTHERS
                "PUBLIC" -> HierarchyResidence.PUBLIC
                "PUBLICWORK" -> HierarchyResidence.PUBLICWORK
                "SOCIAL" -> HierarchyResidence.SOCIAL
                "EDUCATION" -> HierarchyResidence.EDUCATION
                "POLITICIAN" -> HierarchyResidence.POLITICIAN
                "FINANCE" -> HierarchyResidence.FINANCE
                "CRAFTWORK" -> HierarchyResidence.CRAFTWORK
                "IT" -> HierarchyResidence.IT
                "AGRICULTURE" -> HierarchyResidence.AGRICULTURE
                "MEDICAL" -> HierarchyResidence.MEDICAL
                "CULTURE" -> HierarchyResidence.CULTURE
                else -> error("unsupported type")
            }
        }
        // Always built, even when both parts are null, so `occupation` in the result is never
        // null. Only its fields carry absence.
        val industry = Industry(
            employeeSequence = employeeSequence,
            hierarchyResidence = hierarchyResidence
        )
        // Maps the income band string onto `EmploymentInfo`. Unlisted bands throw like the other
        // answers.
        val incomeLevel = expectedFunds?.let {
            when (it) {
                "LESS_500" -> EmploymentInfo.LESS_500
                "BETWEEN_2001_3000" -> EmploymentInfo.BETWEEN_2001_3000
                "BETWEEN_500_1000" -> EmploymentInfo.BETWEEN_500_1000
                "MORE_3000" -> EmploymentInfo.MORE_3000
                "BETWEEN_1001_1500" -> EmploymentInfo.BETWEEN_1001_1500
                "BETWEEN_1501_2000" -> EmploymentInfo.BETWEEN_1501_2000
                else -> error("unsupported type")
            }
        }
        // Converting to a set collapses duplicates, and a missing list becomes an empty set. For
        // example, ["SAVINGS", "SAVINGS", "LOTTERY"] gives {SAVINGS, LOTTERY}, and null gives {}.
        val funds = sourceOfFunds?.map {
            when (it) {
                "FAMILY_FUNDS" -> FundsSource.FAMILY_FUNDS
                "SAVINGS" -> FundsSource.SAVINGS
                "RENTAL_INCOME" -> FundsSource.RENTAL_INCOME
                "LOANS_OR_BORROWED_FUNDS" -> FundsSource.LOANS_OR_BORROWED_FUNDS
                "BETTING_OR_GAMBLING" -> FundsSource.BETTING_OR_GAMBLING
                "INHERITANCE" -> FundsSource.INHERITANCE
                "SALARY_OR_PENSION" -> FundsSource.SALARY_OR_PENSION
                "LOTTERY" -> FundsSource.LOTTERY
                "SALE_PROPERTY" -> FundsSource.SALE_PROPERTY
                else -> error("unsupported type")
            }
        }?.toSet()
            ?: setOf()
        // Copying the two properties into locals lets the null check in the `if` below smart-cast
        // them to non-null lists.
        val countries = otherCountries
        val transactions = overseasTransaction
        FinancialDetails(
            accountPurpose = from,
            occupation = industry,
            expectedFunds = incomeLevel,
            nordeRo = funds,
            overseasCountries =
            if (countries != null && transactions != null) {
                // Lithuania is reported as a transaction flag, not as a country code
                val result = ArrayList<Country>()
                // LT goes first, then every code from otherCountries in server order, skipping
                // LT's code when the flag has already added it. The list is
                // only built when both fields are non-null, so if either is null the result is
                // null, not empty.
                if (transactions.contains("LITHUANIA")) result.add(Country.LT)
                // Worked case: transactions ["LITHUANIA", "OTHER_COUNTRIES"] and countries ["DE",
                // Country.LT.code] give [Country.LT, Country("DE")]. Without the flag, an LT code
                // in `countries` is added as `Country(code)` at its server position.
                for (code in countries) {
                    if (transactions.contains("LITHUANIA") && code == Country.LT.code) continue
                    result.add(Country(code))
                }
                result
            } else {
                null
            }
        )
    }


    /**
     * Writes the same string values that `getFinancialDetails` accepts, so each enum field
     * survives a save-then-read round trip. Null fields are sent as null.
     */
    suspend fun updateFinancialDetails(details: FinancialDetails) {
        api.addFinancialDetailAnswers(
            FinancialDetailsDto(
                accountPurpose = details.accountPurpose?.let {
                    when (it) {
                        AddressInfo.SOCIAL -> "SOCIAL"
                        AddressInfo.SALARY -> "SALARY"
                        AddressInfo.BILLS -> "BILLS"
                        AddressInfo.PERSONAL_DAILY_USE -> "PERSONAL_DAILY_USE"
                        AddressInfo.BUSINESS -> "BUSINESS"
                        AddressInfo.SAVING -> "SAVING"
                        AddressInfo.MONEY_TRANSFERS -> "MONEY_TRANSFERS"
                        AddressInfo.ABROAD -> "ABROAD"
                        AddressInfo.GAMING -> "GAMING"
                        AddressInfo.SALE -> "SALE"
                        else -> error("unsupported type")
                    }
                },
                employeeStatus = details.occupation?.employeeSequence?.let {
                    when (it) {
                        EmployeeSequence.DIRECTOR -> "DIRECTOR"
                        EmployeeSequence.EXECUTIVE -> "EXECUTIVE"
                        EmployeeSequence.MANAGER -> "MANAGER"
                        EmployeeSequence.WORKER -> "WORKER"
                        EmployeeSequence.SELF_EMPLOYED -> "SELF_EMPLOYED"
                        EmployeeSequence.STUDENT -> "STUDENT"
                        EmployeeSequence.RETIREE -> "RETIREE"
                        EmployeeSequence.UNEMPLOYED -> "UNEMPLOYED"
                        else -> error("unsupported type")
                    }
                },
                occupation = details.occupation?.hierarchyResidence?.let {
                    when (it) {
                        HierarchyResidence.PUBLIC -> "PUBLIC"
                        HierarchyResidence.AGRICULTURE -> "AGRICULTURE"
                        HierarchyResidence.CRAFTWORK -> "CRAFTWORK"
                        HierarchyResidence.CULTURE -> "CULTURE"
                        HierarchyResidence.FINANCE -> "FINANCE"
                        HierarchyResidence.PUBLICWORK -> "PUBLICWORK"
                        HierarchyResidence.EDUCATION -> "EDUCATION"
                        HierarchyResidence.MANUFACTURING -> "MANUFACTURING"
                        HierarchyResidence.MEDICAL -> "MEDICAL"
                        HierarchyResidence.IT -> "IT"
                        HierarchyResidence.SOCIAL -> "SOCIAL"
                        HierarchyResidence.POLITICIAN -> "POLITICIAN"
                        HierarchyResidence.OTHERS -> "OTHERS"
                        else -> error("unsupported type")
                    }
                },
                expectedFunds = details.expectedFunds?.let {
                    when (it) {
                        EmploymentInfo.LESS_500 -> "LESS_500"
                        EmploymentInfo.BETWEEN_500_1000 -> "BETWEEN_500_1000"
                        EmploymentInfo.BETWEEN_1001_1500 -> "BETWEEN_1001_1500"
                        EmploymentInfo.BETWEEN_1501_2000 -> "BETWEEN_1501_2000"
                        EmploymentInfo.BETWEEN_2001_3000 -> "BETWEEN_2001_3000"
                        EmploymentInfo.MORE_3000 -> "MORE_3000"
                        else -> error("unsupported type")
                    }
                },
                sourceOfFunds = details.nordeRo.takeIf { it.isNotEmpty() }?.map {
                    when (it) {
                        FundsSource.SALARY_OR_PENSION -> "SALARY_OR_PENSION"
                        FundsSource.SAVINGS -> "SAVINGS"
                        FundsSource.RENTAL_INCOME -> "RENTAL_INCOME"
                        FundsSource.FAMILY_FUNDS -> "FAMILY_FUNDS"
                        FundsSource.LOANS_OR_BORROWED_FUNDS -> "LOANS_OR_BORROWED_FUNDS"
                        FundsSource.INHERITANCE -> "INHERITANCE"
                        FundsSource.SALE_PROPERTY -> "SALE_PROPERTY"
                        FundsSource.BETTING_OR_GAMBLING -> "BETTING_OR_GAMBLING"
                        FundsSource.LOTTERY -> "LOTTERY"
                        else -> error("unsupported type")
                    }
                },
                overseasTransaction = details
                    .overseasCountries
                    ?.let {
                        // Any non-null country list, even an empty one, sends "OTHER_COUNTRIES",
                        // and "LITHUANIA" goes first when `Country.LT` is present. For example,
                        // [Country("DE"), Country.LT] sends ["LITHUANIA", "OTHER_COUNTRIES"] plus
                        // otherCountries ["DE", Country.LT.code]. Reading it back gives
                        // [Country.LT, Country("DE")], so the order can change.
                        val accumulator: MutableList<String> = mutableListOf()
                        if (it.contains(Country.LT)) accumulator.add("LITHUANIA")
                        accumulator.add("OTHER_COUNTRIES")
                        accumulator.toList()
                    },
                otherCountries = details.overseasCountries?.map(Country::code)
            )
        )
    }


    /**
     * Makes four requests one after another, and a failure in any of them aborts the method with
     * no partial result.
     */
    suspend fun getOnboardingInfo(): OnboardingInfo {
        return with(api) {
            val profileData = getProfileData()
            val addressData = getAddressData()
            val taxResidencies = getTaxResidencies()
            val countryOfResidence = getCountryOfResidence()

            // Inside this scope, `profile` and the nested `addressMapper` and `tinMapper` come
            // from `dateMapper`.
            with(dateMapper) {
                // A missing list is treated as empty, so all three relation flags become false
                // rather than null.
                val pepInfo = profileData.pepInfo.orEmpty()
                OnboardingInfo(
                    firstName = profileData.firstName,
                    lastName = profileData.lastName,
                    birthDate = profile.parseYearMonthDay(profileData.dateOfBirth),
                    addressDate =
                    profile.parseYearMonthDay(profileData.dateMovedToResidentialAddress),
                    address = dateMapper.addressMapper.toAddress(addressData),
                    prominentPublicFunction = profileData.isPep,
                    prominentPublicFunctionPersons =
                    PoliticallyExposedRelations(
                        pepInfo.contains("MYSELF"),
                        pepInfo.contains("FAMILY_MEMBER"),
                        pepInfo.contains("CLOSE_ASSOCIATE")
                    ),
                    taxResidencies = taxResidencies.mapNotNull(
                        dateMapper.tinMapper::toTaxResidence
                    ).toSet(),
                    taxIdentificationNumber = taxResidencies.find {
                        // Picks the first residence whose country string equals the residence
                        // country and whose type is exactly "TIN", and yields null if none
                        // matches. `updateTaxResidencies` sends SSN entries as "TIN" too, so those
                        // can match here.
                        it.country == countryOfResidence
                                &&
                                it.tinType == "TIN"
                    }?.tin
                )
            }
        }
    }

    /**
     * Copies only names and the birth date, which is parsed through `profileMapper`'s `profile`
     * rather than through the `dateMapper` used in `getOnboardingInfo`.
     */
    suspend fun getReviewProfileData(): ProfileDataReview {
        val prospectProfileDataReview = api.getProfileDataReview()
        return with(prospectProfileDataReview) {
            ProfileDataReview(
                firstName = firstName,
                lastName = lastName,
                birthDate = with(profileMapper){profile.parseYearMonthDay(prospectProfileDataReview.dateOfBirth)}
            )
        }
    }

    /**
     * `UploadedDocs` is built positionally, so the order pin, residence, visa proof must match its
     * constructor.
     */
    suspend fun checkUploadDocIsRequired(): UploadedDocs {
        val uploadingRules = api.checkUploadDocNeeded()
        return UploadedDocs(
            uploadingRules.pinDocUploadingNeeded,
            uploadingRules.residenceDocUploadingNeeded,
            uploadingRules.visaProofDocUploadingNeeded
        )
    }

    /**
     * Copies the created application as is, except for the status string. Only "PROCESSING",
     * "APPROVED" and "REJECTED" are accepted, and any other value throws after the server has
     * already answered.
     */
    suspend fun openAccount() = with(api) {
        createProspectApplication().run {
            ProspectApplication(
                id = id,
                userId = userId,
                prospect = prospect,
                applicationStatus = when (applicationStatus) {
                    "PROCESSING" -> ApplicationStatus.PROCESSING
                    "APPROVED" -> ApplicationStatus.APPROVED
                    "REJECTED" -> ApplicationStatus.REJECTED
                    else -> error("unsupported type")
                },
                rejectionReason = rejectionReason
            )
        }
    }

    /**
     * Maps every config entry one to one. The validation pattern is passed on as a raw string and
     * not compiled here, so a bad pattern fails only where it is used.
     */
    suspend fun getTinConfig() = api.getTaxIdConfig().map { taxIdConfigDto ->
        with(tinConfigMapper) {
            TaxConfig(
                country = Country(taxIdConfigDto.country),
                taxIdMandatory = taxIdConfigDto.taxIdMandatory,
                taxIdName = taxIdConfigDto.taxIdName,
                taxIdValidationRegex = taxIdConfigDto.validationPattern,
                isPrimary = taxIdConfigDto.isPrimary
            )
        }
    }

    /**
     * `needToRetry` needs both values: "RED" with "RETRY" gives true, while "RED" with any other
     * reject type, or any non-"RED" answer, gives false. `completed` is copied independently.
     */
    suspend fun getSumsubStatus() = with(api.getSumsubKycStatus()) {
        SumsubStatus(
            completed = completed,
            needToRetry = reviewAnswer == "RED" && reviewRejectType == "RETRY"
        )
    }

    /**
     * Wraps the raw code string in `Country` without checking it. `getOnboardingInfo` compares the
     * same endpoint's string against tax residence countries.
     */
    suspend fun getDefaultResidence() =
        api
            .getCountryOfResidence()
            .let { countryCode ->
                Country(countryCode)
            }
}

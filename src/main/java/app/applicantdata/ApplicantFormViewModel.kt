/*
 * Builds the applicant form's screen state from the loaded config and the applicant's saved data,
 * publishing it through LiveData. populateForm overrides a base hook and fills three things in
 * turn: the country options, filtered by the required documents' included and excluded lists; the
 * gender options; and one row per field of the doc set whose type matches the profile type. When
 * no doc set matches, it shows the empty state and stops before touching fields, loading or
 * loaded. resolveFieldValue supplies each standard field's prefilled text, and submit hands rows
 * to ApplicantDataSubmitter along with viewModelScope.
 */
package app.applicantdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.applicant.Applicant
import app.applicant.ApplicantInfoMapper
import app.applicant.FieldKey
import app.applicant.FormField
import app.domain.ApplicantRepository
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import local.ApplicantStore
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks
import viewmodel.BaseViewModel

class ApplicantFormViewModel internal constructor(
    handle: SavedStateHandle,
    configUseCase: ConfigUseCase,
    callbacks: FormCallbacks,
    store: ApplicantStore,
    val repository: ApplicantRepository,
) : BaseViewModel(handle, configUseCase, callbacks, store) {

    companion object { const val INITIAL_VALUE = 0 }

    val fields: MutableLiveData<List<ApplicantData>> = MutableLiveData()
    val errors: MutableLiveData<List<ApplicantDataError>> = MutableLiveData()
    val genders: MutableLiveData<Map<String, String>> = MutableLiveData()
    /**
     * Keys are matched against the included and excluded country lists, so they are in the same
     * form as those list entries.
     */
    val filteredOptions: MutableLiveData<Map<String, String>> = MutableLiveData()

    init { initDefaults() }

    /**
     * Reads stored dates of birth in year-month-day form, such as "1990-05-17"; only the locale
     * follows the device.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun populateForm() {
        config?.let { it ->
            var countryOptions: Map<String, String>? = ApplicantInfoMapper.countries(it)
            countryOptions?.let {
                // Keep only the included countries, then drop the excluded ones
                val included = applicant().requiredIdDocs.includedCountries
                // An empty or null list means no restriction. For example, options {UA, PL, DE}
                // with included [UA, PL] and excluded [PL] ends as {UA}.
                if (!included.isNullOrEmpty()) {
                    countryOptions = countryOptions?.filterKeys { key -> included.contains(key) }
                }
                val excluded = applicant().requiredIdDocs.excludedCountries
                if (!excluded.isNullOrEmpty()) {
                    countryOptions = countryOptions?.filterKeys { key -> excluded.contains(key) == false }
                }
                // This runs only when the mapper returns a map, so a null result leaves the
                // previous options in place.
                filteredOptions.setValue(countryOptions)
            }
        }

        config?.let { it ->
            it.options?.let { op ->
                op["genders"]?.let { genders.setValue(it) }
            }
        }

        // With no doc set matching the profile type, only the empty state is shown (loading ends
        // with no content) and fields stay unchanged.
        val docSet = applicant().requiredIdDocs.docSets.firstOrNull { docSet ->
            docSet.idDocSetType == profile().type
        } ?: run {
            showEmptyState()
            return
        }
        docSet.let {
            val list = mutableListOf<ApplicantData>()
            // Names that FieldKey.fromValue does not recognise are dropped. A missing value
            // becomes an empty string, so every recognised field still gets a row.
            it.fields?.mapNotNull { f -> FieldKey.fromValue(f.name)?.let { key -> FormField.of(key, f.required) } }?.forEach { field ->
                val value = resolveFieldValue(applicant(), field)
                list.add(ApplicantData(field, value ?: ""))
            }
            // Each custom field takes the first metadata entry whose key equals its name, or an
            // empty string if there is none.
            it.customField?.map { f -> FormField.Custom(f.name, f.required, f.label, f.placeholder) }?.forEach { customField ->
                val value = applicant().metadata?.firstOrNull { kv ->
                    kv.key == customField.name
                }?.value ?: ""
                list.add(ApplicantData(customField, value))
            }
            // Standard fields come first, then custom fields, each group in the doc set's order.
            fields.setValue(list)
            loading.setValue(false)
            loaded.setValue(true)
        }
    }

    fun resolveFieldValue(applicant: Applicant, field: FormField.Required): String? {
        return when (field.key) {
            FieldKey.FIRST_NAME  -> applicant.info?.firstName
            FieldKey.LAST_NAME   -> applicant.info?.lastName
            FieldKey.MIDDLE_NAME -> applicant.info?.middleName
            FieldKey.EMAIL       -> applicant.email
            FieldKey.PHONE       -> applicant.phone
            FieldKey.NATIONALITY -> applicant.info?.nationality
            FieldKey.PLACE_OF_BIRTH -> applicant.info?.placeOfBirth
            // The date is re-rendered in the device's default date style. A dob that cannot be
            // parsed yields null, which populateForm turns into an empty value.
            FieldKey.DATE_OF_BIRTH -> applicant.info?.dob?.let { dob ->
                try { dateFormat.parse(dob)?.let { date ->
                    SimpleDateFormat.getDateInstance().format(date)
                } } catch (e: Exception) { null }
            }
            FieldKey.GENDER      -> applicant.info?.gender
            FieldKey.COUNTRY     -> applicant.info?.country
            FieldKey.STATE       -> applicant.info?.addresses?.firstOrNull()?.get(field.key.value)
            // Occupation comes from the metadata entries, not from the address or info fields.
            FieldKey.OCCUPATION  -> applicant.metadata?.firstOrNull { it.key == field.key.value }?.value
            // The address and its parts are read from the applicant's first address, under this
            // field's key.
            FieldKey.ADDRESS     -> applicant.info?.addresses?.firstOrNull()?.get(field.key.value)
            FieldKey.ADDRESS_LINE_1, FieldKey.ADDRESS_LINE_2, FieldKey.CITY,
            FieldKey.POST_CODE, FieldKey.INDEX, FieldKey.DEPARTMENT,
            FieldKey.EDRPOU -> applicant.info?.addresses?.firstOrNull()?.get(field.key.value)
            else -> null
        }
    }

    /** Checks and saves the form's values; the outcome shows through errors, loading and navigation. */
    suspend fun submit(items: Sequence<ApplicantData>) {
        ApplicantDataSubmitter(this, items).submit(viewModelScope)
    }

    /**
     * The value is never null, because populateForm stores empty strings for missing data.
     */
    data class ApplicantData(val field: FormField, val value: String)
    data class ApplicantDataError(val field: FormField, val error: Int)
}

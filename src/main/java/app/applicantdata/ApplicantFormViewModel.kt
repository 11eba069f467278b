package app.applicantdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.o0_2
import app.applicant.Applicant
import app.applicant.ApplicantInfoMapper
import applicant.FieldType
import app.applicant.FormField
import app.domain.ApplicantRepository
import fo.u
import java.text.SimpleDateFormat
import java.util.Locale
import store.ApplicantStore
import kyc.verification.ConfigUseCase
import kyc.verification.FormCallbacks
import viewmodel.BaseViewModel

class ApplicantFormViewModel constructor(
    handle: o0_2,
    configUseCase: ConfigUseCase,
    callbacks: FormCallbacks,
    store: ApplicantStore,
    val repository: ApplicantRepository,
) : BaseViewModel(handle, configUseCase, callbacks, store) {

    companion object { const val INITIAL_VALUE = 0 }

    val fields: MutableLiveData<List<ApplicantData>> = MutableLiveData()
    val errors: MutableLiveData<List<ApplicantDataError>> = MutableLiveData()
    val genders: MutableLiveData<Map<String, String>> = MutableLiveData()
    val filteredOptions: MutableLiveData<Map<String, String>> = MutableLiveData()

    init { initDefaults() }

    /**
     * Property initializers and init blocks run in source order, so this is not yet assigned when
     * initDefaults() runs in the init block above.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun populateForm() {
        config?.let { it ->
            var countryOptions = ApplicantInfoMapper.getCountries(it)
            countryOptions?.let {
                // Keep only the included countries, then drop the excluded ones
                val included = applicant().requiredIdDocs.includedCountries
                // A null or empty list applies no filter. Included is applied before excluded, so
                // a country in both lists ends up removed.
                if (!included.isNullOrEmpty()) {
                    countryOptions = countryOptions?.filterKeys { key -> included.contains(key) }
                }
                val excluded = applicant().requiredIdDocs.excludedCountries
                if (!excluded.isNullOrEmpty()) {
                    countryOptions = countryOptions?.filterKeys { key -> excluded.contains(key) == false }
                }
                filteredOptions.j(countryOptions)
            }
        }

        // The genders value changes only when the options hold a "genders" entry.
        config?.let { it ->
            it.options?.let { op ->
                op["genders"]?.let { genders.j(it) }
            }
        }

        // With no doc set matching the profile type, only the empty state is shown, and fields and
        // the loading flags stay unchanged.
        val docSet = applicant().requiredIdDocs.docSets.firstOrNull { docSet ->
            docSet.idDocSetType == profile().type
        } ?: run {
            showEmptyState()
            return
        }
        docSet.let {
            val list = mutableListOf<ApplicantData>()
            it.fields?.forEach { field ->
                val value = resolveFieldValue(applicant(), field)
                list.add(ApplicantData(field, value ?: ""))
            }
            // The first metadata entry with a matching key wins. A missing entry gives "".
            it.customField?.forEach { customField ->
                val value = applicant().metadata?.firstOrNull { kv ->
                    kv.key == customField.key()
                }?.value ?: ""
                list.add(ApplicantData(customField, value))
            }
            fields.j(list)
            loading.j(false)
            loaded.j(true)
        }
    }

    fun resolveFieldValue(applicant: Applicant, field: FormField.QuestionnaireField): String? {
        return when (field.fieldType()) {
            FieldType.FIRST_NAME  -> applicant.info?.firstName
            FieldType.LAST_NAME   -> applicant.info?.lastName
            FieldType.MIDDLE_NAME -> applicant.info?.middleName
            FieldType.EMAIL       -> applicant.email
            FieldType.PHONE       -> applicant.phone
            FieldType.NATIONALITY -> applicant.info?.nationality
            FieldType.PLACE_OF_BIRTH -> applicant.info?.placeOfBirth
            // Stored as yyyy-MM-dd and shown in the device locale's default date style. An
            // unparseable value becomes null, which populateForm shows as "".
            FieldType.DATE_OF_BIRTH -> applicant.info?.dateOfBirth?.let { dob ->
                try { dateFormat.parse(dob)?.let { date ->
                    SimpleDateFormat.getDateInstance().format(date)
                } } catch (e: Exception) { null }
            }
            FieldType.GENDER      -> applicant.info?.gender
            FieldType.COUNTRY     -> applicant.info?.country
            FieldType.STATE       -> applicant.info?.state
            FieldType.OCCUPATION  -> applicant.info?.occupation
            // When the plain address is null, this falls back to the address field stored under
            // this field type's key.
            FieldType.ADDRESS     -> applicant.info?.address ?:
                applicant.info?.addressFields?.u()?.get(field.fieldType().key)
            FieldType.ADDRESS_LINE_1, FieldType.ADDRESS_LINE_2, FieldType.CITY,
            FieldType.POST_CODE, FieldType.INDEX, FieldType.DEPARTMENT,
            FieldType.EDRPOU -> applicant.info?.addressFields?.u()?.get(field.fieldType().key)
            else -> null
        }
    }

    data class ApplicantData(val field: FormField, val value: String)
    data class ApplicantDataError(val field: FormField, val error: Int)
}

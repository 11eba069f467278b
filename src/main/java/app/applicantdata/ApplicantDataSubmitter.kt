/*
 * Checks a set of applicant form entries and, if every one passes, sends them to the backend in
 * two calls, reporting progress through the view model's loading, isDone, errors and errorEvent
 * values. Entries are split into required and optional fields. Filled required ones become a
 * key-value map with a reformatted birth date and a nested address list, and optional ones become
 * metadata. The first call, formCallbacks, must return an applicant, which is stored in stepState
 * and used to find values the user cleared. Only then is the repository called with the map, the
 * cleared keys and the metadata.
 */
package app.applicantdata

import android.util.Patterns
import app.applicant.Applicant
import app.applicant.FieldKey
import app.applicant.FormField
import app.applicantdata.ApplicantFormViewModel.ApplicantData
import app.applicantdata.ApplicantFormViewModel.ApplicantDataError
import app.domain.ApplicantRepository
import app.result.Either
import event.EventWrapper
import kyc.verification.FormCallbacks
import com.ixrevan.sns.core.data.model.remote.Metavalue
import kotlinx.coroutines.CoroutineScope
import tech.prirelix.global.R
import java.text.SimpleDateFormat
import java.util.Calendar

class ApplicantDataSubmitter(
    private val viewModel: ApplicantFormViewModel,
    private val applicantItems: Sequence<ApplicantData>
) {
    suspend fun submit(scope: CoroutineScope) {
        with(viewModel) {
            // loading is raised and isDone cleared before any work, and every path out of this
            // block lowers loading and raises isDone again.
            loading.value = true
            isDone.value = false
            // ifEmpty turns an empty list into null, so any entry failing validation stops
            // submission before either backend call. For example, one empty required field gives a
            // one-item error list.
            val errors = applicantItems
                .mapNotNull { validate(it) }
                .toList()
                .ifEmpty { null }
            if (errors != null) {
                this.errors.value = errors
                loading.value = false
                isDone.value = true
                return
            }
            // Each entry that is not FormField.Required counts as optional and is later cast to
            // FormField.Custom.
            val requiredItems = mutableListOf<ApplicantData>()
            val optionalItems = mutableListOf<ApplicantData>()
            for (item in applicantItems) {
                if (item.field is FormField.Required) {
                    requiredItems.add(item)
                } else {
                    optionalItems.add(item)
                }
            }
            // LinkedHashMap keeps the entries' order, and empty values are left out, so only
            // filled fields are sent.
            val step1Data = LinkedHashMap<String, Any>()
            requiredItems.asSequence()
                .filter { it.value.isNotEmpty() }
                .map {
                    val field = it.field as FormField.Required
                    var value: String? = it.value
                    // Dates are re-formatted from the locale format into the one the backend expects
                    if (field.key == FieldKey.DATE_OF_BIRTH) {
                        // validate has already parsed this value with the same locale parser, and
                        // a null parse result ends up sent as an empty string.
                        value = SimpleDateFormat.getDateInstance().parse(it.value)?.let { date -> dateFormat.format(date) }
                    }
                    field.key.value to (value ?: "")
                }
                .toMap(step1Data)
            // Address fields stay flat in step1Data and are also gathered here, to be sent as a
            // one-element addresses list.
            val addressData = LinkedHashMap<String, String>()
            requiredItems.asSequence()
                .filter { it.value.isNotEmpty() && (it.field as FormField.Required).isAddressField }
                .map { (it.field as FormField.Required).key.value to it.value }
                .toMap(addressData)
            // A Right carrying an Applicant continues to step two, and any other result is read as
            // a Left whose error is published.
            val step1Result = formCallbacks(FormCallbacks.Params())
            val applicant = (step1Result as? Either.Right<*>)?.value as Applicant?
            if (applicant != null) {
                stepState = applicant
                // Keys the user cleared while the applicant still holds a value for them
                val removedKeys = requiredItems.asSequence()
                    .filter {
                        val currentApplicant = stepState
                        val field = it.field as? FormField.Required
                        field != null && field.isRemovable && it.value.isEmpty() &&
                            !resolveFieldValue(currentApplicant, field).isNullOrEmpty()
                    }
                    .map { (it.field as FormField.Required).key.value }
                    .toList()
                    .ifEmpty { null }
                // This uses the same test as removedKeys but keys on isInfoRemovable, and both
                // stay null when nothing qualifies.
                val removedInfoKeys = requiredItems.asSequence()
                    .filter {
                        val currentApplicant = stepState
                        val field = it.field as? FormField.Required
                        field != null && field.isInfoRemovable && it.value.isEmpty() &&
                            !resolveFieldValue(currentApplicant, field).isNullOrEmpty()
                    }
                    .map { (it.field as FormField.Required).key.value }
                    .toList()
                    .ifEmpty { null }
                if (addressData.isNotEmpty()) {
                    // Country is added only when some address value is already present, so a
                    // country entry alone does not create an address.
                    val countryItem = requiredItems.firstOrNull {
                        (it.field as? FormField.Required)?.key == FieldKey.COUNTRY
                    }
                    if (countryItem != null) {
                        addressData["country"] = countryItem.value
                    }
                    step1Data["addresses"] = listOf(addressData)
                }
                // Every optional entry is included, even an empty one, under its custom field
                // name.
                val metadata = optionalItems.asSequence()
                    .map { Metavalue((it.field as FormField.Custom).name, it.value) }
                    .toList()
                val repo = repository
                val step2Result = repo(ApplicantRepository.Params(step1Data, removedKeys, metadata, removedInfoKeys))
                // On Right the view model's onSuccess runs, and on Left its error value is posted
                // through errorEvent.
                when (step2Result) {
                    is Either.Right<*> -> onSuccess()
                    is Either.Left -> {
                        val step2Error = step2Result.value
                        errorEvent.value = EventWrapper(step2Error)
                    }
                }
            } else {
                val step1Error = (step1Result as Either.Left).value
                errorEvent.value = EventWrapper(step1Error)
            }
            loading.value = false
            isDone.value = true
        }
    }

    /**
     * This starts from the field-is-required message and clears it once the entry passes,
     * returning null for a valid entry. For example, a future birth date parses, compares at or
     * after now, and yields the malformed message. An empty Required field whose isRequired is
     * false passes.
     */
    private fun validate(item: ApplicantData): ApplicantDataError? {
        val field = item.field
        val value = item.value
        var messageRes: Int? = R.string.sns_data_error_fieldIsRequired
        when (field) {
            is FormField.Required -> {
                if (!field.isRequired || value.isNotEmpty()) {
                    messageRes = if (field.key == FieldKey.DATE_OF_BIRTH && value.isNotEmpty()) {
                        try {
                            val date = SimpleDateFormat.getDateInstance().parse(value)
                            // A birth date must lie in the past
                            if (date != null && date >= Calendar.getInstance().time) {
                                R.string.sns_data_error_fieldIsMalformed
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            // A value the locale date parser cannot read counts as malformed
                            // rather than missing.
                            R.string.sns_data_error_fieldIsMalformed
                        }
                    } else if (field.key == FieldKey.EMAIL && value.isNotEmpty()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                            null
                        } else {
                            R.string.sns_data_error_fieldIsMalformed
                        }
                    } else {
                        null
                    }
                }
            }
            is FormField.Custom -> {
                // Custom fields use isBlank, so a whitespace-only value fails only when the field
                // is required.
                if (!value.isBlank() || !field.isRequired) {
                    messageRes = null
                }
            }
        }
        return messageRes?.let { ApplicantDataError(item.field, it) }
    }
}

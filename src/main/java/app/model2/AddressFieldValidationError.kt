package app.model2

import app.applicant.form.ValidationResultFormatter

/**
 * Ties one address field to the validation result reported for it.
 */
data class AddressFieldValidationError(
    val field: AddressField,
    val validationResult: ValidationResultFormatter
)

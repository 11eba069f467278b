/*
 * Pairs an address field id with its validation result id.
 */
package app.model2

data class AddressFieldValidationError(
    val field: AddressFieldId,
    val validationResult: ValidationId
)

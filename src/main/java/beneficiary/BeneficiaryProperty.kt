/*
 * Describes one beneficiary form field: key, name, type code, optional select options, length
 * limits and regex.
 */
package beneficiary

import tech.prirelix.global.domain.entity.payment.KeyProperty

data class BeneficiaryProperty(
    val key: String,
    val name: String,
    val type: Int,
    val selectOptions: List<KeyProperty>?,
    val minLength: Int?,
    val maxLength: Int?,
    val validationRegexp: String?
)

// Stand-in for Mask of the identity-check SDK, which the registry does not serve (its package
// is named com.ixrevan.sns here; the parts of it that the tree holds are the app's own).
// A country's phone masks: the dialling code and the masks of the national number, where "#"
// stands for one digit and other characters are separators.
package com.ixrevan.sns.core.data.model.remote

data class Mask(
    val countryCode: String,
    val masks: List<String>
) {
    /** Room for "+", the dialling code and the longest mask. */
    val maxLength: Int
        get() = 1 + countryCode.length + (masks.maxOfOrNull { it.length } ?: 0)

    /** The digits of the national number: the text's digits without the leading dialling code. */
    fun getPureNumber(text: String): String {
        val digits = text.filter { it.isDigit() }
        return if (countryCode.isNotEmpty() && digits.startsWith(countryCode)) {
            digits.substring(countryCode.length)
        } else {
            digits
        }
    }

    /** True when the national number has exactly as many digits as one of the masks. */
    fun validate(text: String): Boolean {
        val length = getPureNumber(text).length
        return length > 0 && masks.any { mask -> mask.count { it == '#' } == length }
    }
}

/*
 * Translates a TIN type string into the TaxIdType enum.
 */
package app.tax.mapping

import app.onboarding.TaxIdType

class TinReasonMapper {

    @SuppressWarnings("CyclomaticComplexMethod")
    fun toTinReason(type: String?): TaxIdType {
        // Matching is exact and case-sensitive, so null or any unlisted string, such as "tin",
        // yields UNDEFINED instead of failing.
        return when (type) {
            "TIN" -> TaxIdType.TIN
            "NO_TIN_IS_REQUIRED" -> TaxIdType.NO_TIN_IS_REQUIRED
            "UNABLE_TO_OBTAIN" -> TaxIdType.UNABLE_TO_OBTAIN
            "COUNTRY_DOES_NOT_ISSUE_TIN" -> TaxIdType.COUNTRY_DOES_NOT_ISSUE_TIN
            else -> TaxIdType.UNDEFINED
        }
    }
}

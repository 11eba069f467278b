/*
 * Builds a TaxResidence from a TaxResidenceDataDto, using the DTO's tinType string to decide
 * whether the TIN number or the no-TIN reason is kept, and delegates the enum conversion to
 * TinReasonMapper.
 */
package app.tax.mapping

import app.document.TaxResidenceDataDto
import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.country.Country

class TinResidenceMapper(
    val reasonMapper: TinReasonMapper
) {

    @SuppressWarnings("CyclomaticComplexMethod")
    fun toTaxResidence(residenceData: TaxResidenceDataDto): TaxResidence? {
        return when {
            // Returns null only when both tinType and tin are missing; a tin with no type falls to
            // the else branch and is dropped.
            residenceData.tinType == null && residenceData.tin == null -> {
                null
            }
            // Keeps the noTaxReason text but never the tin number.
            residenceData.tinType == "UNABLE_TO_OBTAIN" -> {
                TaxResidence(
                    Country(residenceData.country),
                    null,
                    tinType = reasonMapper.toTinReason(residenceData.tinType),
                    unableObtainTinReason = residenceData.noTaxReason,
                    removable = residenceData.removable
                )
            }
            // Only this branch passes the tin through, and that value may still be null if the DTO
            // lacks one.
            residenceData.tinType == "TIN" -> {
                TaxResidence(
                    Country(residenceData.country),
                    residenceData.tin,
                    unableObtainTinReason = null,
                    tinType = reasonMapper.toTinReason(residenceData.tinType),
                    removable = residenceData.removable
                )
            }
            else -> {
                // Any other type, such as "NO_TIN_IS_REQUIRED" or an unknown string mapped to
                // UNDEFINED, stores neither the tin nor a reason.
                TaxResidence(
                    Country(residenceData.country),
                    null,
                    unableObtainTinReason = null,
                    tinType = reasonMapper.toTinReason(residenceData.tinType),
                    removable = residenceData.removable
                )
            }
        }
    }
}

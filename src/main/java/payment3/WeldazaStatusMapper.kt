/*
 * Maps payment status strings and 3-D Secure DTOs into the payment layer's values.
 */
package payment3

import app.weldaza.verification.WeldazaThreeDSecureVerification
import app.payment.dto.ThreeDsVerificationDto
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException

internal class WeldazaStatusMapper {
    /**
     * Codes run from 1 to 4 in status order. Any other string, including a different letter case,
     * throws WeldazaOperationException rather than returning a default.
     */
    fun parseStatus(status: String): Int {
        return when (status) {
            "REQUESTED" -> 1
            "REQUIRED_3DS" -> 2
            "SUCCESSFUL" -> 3
            "FAILED" -> 4
            else -> throw WeldazaOperationException("unexpected status: " + status)
        }
    }

    /**
     * A null DTO maps to null. Otherwise its five fields are passed through unchanged.
     */
    fun toModel(dto: ThreeDsVerificationDto?): WeldazaThreeDSecureVerification? {
        return if (dto == null) null else
            WeldazaThreeDSecureVerification(
                dto.paymentId,
                dto.paReq,
                dto.acsUrl,
                dto.md,
                dto.termUrl
            )
    }
}

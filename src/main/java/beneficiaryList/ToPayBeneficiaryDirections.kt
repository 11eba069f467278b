/*
 * Describes navigation to the pay-beneficiary screen, carrying one beneficiary id. Each read of
 * arguments builds a fresh Bundle with the id under "beneficiaryId". Equality and hash use only
 * that id, so instances for the same id compare equal.
 */
package beneficiaryList

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToPayBeneficiaryDirections(
    val beneficiaryId: String
) : NavDirections {
    override val actionId: Int = R.id.to_payBeneficiary

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("beneficiaryId", this.beneficiaryId)
            return result
        }

    override fun toString(): String {
        return "ToPayBeneficiary(beneficiaryId=$beneficiaryId)"
    }

    override fun hashCode(): Int {
        return beneficiaryId.hashCode()

    }

    /**
     * Directions of another class never match, even when they carry the same id.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToPayBeneficiaryDirections -> false
            else -> {
                beneficiaryId == other.beneficiaryId
            }
        }
    }
}

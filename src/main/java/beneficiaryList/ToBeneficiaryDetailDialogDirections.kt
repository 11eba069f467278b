/*
 * Describes navigation to the beneficiary detail dialog, carrying one beneficiary id. Each read of
 * arguments builds a fresh Bundle with the id under the key "beneficiaryId". Equality and hash
 * depend only on that id, so two instances for the same id compare equal.
 */
package beneficiaryList

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToBeneficiaryDetailDialogDirections(
    val beneficiaryId: String
) : NavDirections {
    override val actionId: Int = R.id.toBeneficiaryDetailDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("beneficiaryId", this.beneficiaryId)
            return result
        }

    override fun toString(): String {
        return "ToBeneficiaryDetailDialog(beneficiaryId=$beneficiaryId)"
    }

    override fun hashCode(): Int {
        return beneficiaryId.hashCode()

    }

    /**
     * The class check runs before the ids are compared, so directions of another type are never
     * equal even with the same id.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToBeneficiaryDetailDialogDirections -> false
            else -> {
                beneficiaryId == other.beneficiaryId
            }
        }
    }
}

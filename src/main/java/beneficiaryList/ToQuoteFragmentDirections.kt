/*
 * Describes navigation to the quote screen with an optional beneficiary id that defaults to null.
 * The Bundle is rebuilt on each read and stores the id under "beneficiaryId" even when it is null.
 * Equality and hash use only the id.
 */
package beneficiaryList

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

class ToQuoteFragmentDirections(val beneficiaryId: String? = null) : NavDirections {
    override val actionId: Int = R.id.toQuoteFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("beneficiaryId", this.beneficiaryId)
            return result
        }

    override fun toString(): String {
        return "ToQuoteFragment(beneficiaryId=${beneficiaryId})"
    }

    /**
     * A null id hashes to 0, and two instances with null ids are equal.
     */
    override fun hashCode(): Int {
        return beneficiaryId?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToQuoteFragmentDirections) return false

        if (beneficiaryId != other.beneficiaryId) return false
        return true
    }
}

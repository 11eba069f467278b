/*
 * Navigation direction to the pay destination that carries one beneficiary id.
 */
package app.factory3

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToPayBeneficiaryAction(val beneficiaryId: String) : NavDirections {

    override val actionId: Int
        get() = R.id.to_payBeneficiary

    /**
     * A new Bundle is built on each read, with the id stored under the beneficiaryId key that
     * BeneficiaryDetailDialogArgs reads.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("beneficiaryId", this.beneficiaryId)
        return result
    }

    override fun toString(): String = "ToPayBeneficiary(beneficiaryId=$beneficiaryId)"
}

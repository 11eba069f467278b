/*
 * Navigation for action R.id.to_payBeneficiary, passing the beneficiary id in a Bundle.
 */
package bankTransfer.beneficiarySearch.support

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToPayBeneficiaryAction(
  val beneficiaryId: String
) : NavDirections {
  override val actionId: Int
        get() = R.id.to_payBeneficiary

  override val arguments: Bundle
        get() {
    val result = Bundle()
    result.putString("beneficiaryId", this.beneficiaryId)
    return result
  }

  /**
   * toString drops the Action suffix: id 42 prints as ToPayBeneficiary(beneficiaryId=42).
   */
  override fun toString(): String = "ToPayBeneficiary(beneficiaryId=$beneficiaryId)"
}

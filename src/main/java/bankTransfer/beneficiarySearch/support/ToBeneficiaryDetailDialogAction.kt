/*
 * Navigation to the beneficiary detail dialog: action R.id.to_beneficiaryDetailDialog with the id
 * in a Bundle.
 */
package bankTransfer.beneficiarySearch.support

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToBeneficiaryDetailDialogAction(
  val beneficiaryId: String
) : NavDirections {
  override val actionId: Int
        get() = R.id.to_beneficiaryDetailDialog

  override val arguments: Bundle
        get() {
    // Each read builds a new Bundle; the destination must use the key beneficiaryId.
    val result = Bundle()
    result.putString("beneficiaryId", this.beneficiaryId)
    return result
  }

  override fun toString(): String = "ToBeneficiaryDetailDialog(beneficiaryId=$beneficiaryId)"
}

package bankTransfer.beneficiarySearch.support

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/**
 * The id travels under the key "beneficiaryId", and the dialog must read it by that same name.
 */
data class ToBeneficiaryDetailDialogAction(
  val beneficiaryId: String
) : NavDirections {
  override fun getActionId(): Int = R.id.to_beneficiaryDetailDialog

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("beneficiaryId", this.beneficiaryId)
    return result
  }

  override fun toString(): String = "ToBeneficiaryDetailDialog(beneficiaryId=$beneficiaryId)"
}

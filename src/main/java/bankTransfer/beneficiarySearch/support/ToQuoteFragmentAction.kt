package bankTransfer.beneficiarySearch.support

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

/**
 * beneficiaryId may be null; the bundle then holds the "beneficiaryId" key with a null value.
 */
data class ToQuoteFragmentAction(
  val beneficiaryId: String? = null
) : NavDirections {
  override fun getActionId(): Int = R.id.toQuoteFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("beneficiaryId", this.beneficiaryId)
    return result
  }

  override fun toString(): String = "ToQuoteFragment(beneficiaryId=$beneficiaryId)"
}

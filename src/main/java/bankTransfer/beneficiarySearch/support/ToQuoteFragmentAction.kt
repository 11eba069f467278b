/*
 * Navigation for action R.id.toQuoteFragment; the beneficiary id is optional and defaults to null.
 */
package bankTransfer.beneficiarySearch.support

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToQuoteFragmentAction(
  val beneficiaryId: String? = null
) : NavDirections {
  override val actionId: Int
        get() = R.id.toQuoteFragment

  override val arguments: Bundle
        get() {
    val result = Bundle()
    // With a null id the beneficiaryId key is still put, holding null.
    result.putString("beneficiaryId", this.beneficiaryId)
    return result
  }

  override fun toString(): String = "ToQuoteFragment(beneficiaryId=$beneficiaryId)"
}

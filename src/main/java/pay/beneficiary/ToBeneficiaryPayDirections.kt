/*
 * Describes navigation to the beneficiary pay destination, storing the optional beneficiary id
 * under the key that PayBeneficiaryFragmentArgs reads.
 */
package pay.beneficiary

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToBeneficiaryPayDirections(
  val beneficiaryId: String? = null
) : NavDirections {
  override val actionId: Int
    get() = R.id.toBeneficiaryPay

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null id is stored as a null string, which fromBundle then rejects.
      result.putString("beneficiaryId", this.beneficiaryId)
      return result
    }

  override fun toString(): String = "ToBeneficiaryPay(beneficiaryId=$beneficiaryId)"
}

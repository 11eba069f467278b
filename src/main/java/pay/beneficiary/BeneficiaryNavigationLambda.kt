/*
 * Navigates from the given fragment to the beneficiary pay destination, passing the beneficiary id
 * as its argument.
 */
package pay.beneficiary

import app.fragment.navigateSafely
import tech.prirelix.global.feature.bankTransfer.pay.beneficiary.PayBeneficiaryFragment

internal class BeneficiaryNavigationLambda(
  private val fragment: PayBeneficiaryFragment
) : (String) -> Unit {
  override fun invoke(beneficiaryId: String) {
    val direction = ToBeneficiaryPayDirections(beneficiaryId)
    fragment.navigateSafely(direction)
  }
}

/*
 * Describes navigation to the payment method destination, with accountId put into a new Bundle
 * under the same key on each read of arguments.
 */
package topup.amount

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToPaymentMethodDirections(
  public val accountId: String
) : NavDirections {
  public override val actionId: Int = R.id.to_paymentMethod

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      return result
    }

  public override fun toString(): String = "ToPaymentMethod(accountId=$accountId)"
}

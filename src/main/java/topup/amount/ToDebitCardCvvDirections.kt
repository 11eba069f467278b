/*
 * Describes navigation to the debit card CVV destination with four string arguments, which a
 * navigation controller reads through actionId and arguments.
 */
package topup.amount

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

public data class ToDebitCardCvvDirections(
  public val accountId: String,
  public val cardId: String,
  public val amount: String,
  public val currency: String
) : NavDirections {
  public override val actionId: Int = R.id.to_debit_card_cvv

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, and its keys must match the argument names the
      // receiving side reads.
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putString("cardId", this.cardId)
      result.putString("amount", this.amount)
      result.putString("currency", this.currency)
      return result
    }

  public override fun toString(): String =
      "ToDebitCardCvv(accountId=$accountId, cardId=$cardId, amount=$amount, currency=$currency)"
}

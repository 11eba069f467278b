/*
 * Describes navigation to the bank payment authorisation destination, passing one
 * BankTransactionItem that the arguments getter packs into a Bundle under the key transactionData.
 */
package topup.amount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.BankTransactionItem

public data class ToPaymentBankAuthDirections(
  public val transactionData: BankTransactionItem
) : NavDirections {
  public override val actionId: Int = R.id.to_paymentBankAuth

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The branch is picked from the class of BankTransactionItem, not from the runtime object.
      // Parcelable is tried before Serializable, and a type that is neither throws
      // UnsupportedOperationException on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(BankTransactionItem::class.java)) {
        result.putParcelable("transactionData", this.transactionData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BankTransactionItem::class.java)) {
        result.putSerializable("transactionData", this.transactionData as Serializable)
      } else {
        throw UnsupportedOperationException(BankTransactionItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ToPaymentBankAuth(transactionData=$transactionData)"
}

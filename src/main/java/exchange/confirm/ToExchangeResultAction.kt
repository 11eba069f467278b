/*
 * Navigation action to the exchange result destination that packs the ExchangeResult into its
 * argument Bundle under the key "result".
 */
package exchange.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

class ToExchangeResult(
  val result: ExchangeResult
) : NavDirections {
  override val actionId: Int
    get() = R.id.to_exchangeResult

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
    // Each read of arguments builds a new Bundle.
    val result = Bundle()
    // Parcelable is checked first, so a type that is both Parcelable and Serializable is stored as
    // a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ExchangeResult::class.java)) {
      result.putParcelable("result", this.result as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExchangeResult::class.java)) {
      result.putSerializable("result", this.result as Serializable)
    } else {
      // Thrown on every read of arguments when ExchangeResult is neither Parcelable nor
      // Serializable.
      throw UnsupportedOperationException(ExchangeResult::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
    }

  override fun equals(other: Any?): Boolean {
    // Equality and hash depend only on result, because actionId is always the same destination.
    if (this === other) return true
    if (other !is ToExchangeResult) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    return result.hashCode()
  }

  override fun toString(): String {
    return "ToExchangeResult(result=$result)"
  }
}

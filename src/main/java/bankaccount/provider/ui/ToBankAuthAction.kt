/*
 * NavDirections for the to_bankAuth action. Each read of arguments builds a fresh Bundle that
 * holds bankId under the "bankId" key.
 */
package bankaccount.provider.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToBankAuthAction(
  val bankId: String
) : NavDirections {
  override val actionId = R.id.to_bankAuth

  override val arguments: Bundle
    get() = Bundle().also {
      it.putString(
        "bankId",
        bankId
      )
    }

  override fun toString() = "ToBankAuth(bankId=$bankId)"
}

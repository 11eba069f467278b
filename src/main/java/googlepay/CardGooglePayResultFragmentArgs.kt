package googlepay

import android.os.Bundle
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult

/**
 * Arguments of the Google Pay result screen: the outcome of adding the card to the wallet.
 */
data class CardGooglePayResultFragmentArgs(
    val result: AddCardGooglePayResult,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("result", result)
    }
}

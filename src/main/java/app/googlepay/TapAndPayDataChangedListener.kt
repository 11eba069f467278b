package app.googlepay

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tapandpay.TapAndPay
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment

/**
 * A change in the wallet (a token added, activated or removed) refreshes the card's token, so the
 * add button follows the wallet.
 */
class TapAndPayDataChangedListener(private val fragment: CardGooglePayFragment) : TapAndPay.DataChangedListener {
    override fun onDataChanged() {
        val viewModel = fragment.viewModel
        with(viewModel) {
            viewModelScope.execute(errorListener) { walletDataChangedContinuation(viewModel) }
        }
    }
}

package app.googlepay

import apicall.ApiCall
import app.card.CardToken
import com.google.android.gms.common.api.b_2
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment
import walletclient.TokenRequestCall
import walletclient.WalletClient

class GooglePayTokenCall(private val fragment: CardGooglePayFragment) : (Pair<CardToken, String>) -> Unit {
    /**
     * The pair holds a card token and a reference string. The token's referenceId and that string
     * are both sent with the request.
     */
    override fun invoke(it: Pair<CardToken, String>) {
        val walletProvider = fragment.viewModelOf().walletProvider
        val activity = fragment.requireActivity()
        val referenceId = it.first.referenceId
        val googleReferenceNumber = it.second
        val api: b_2 = walletProvider as WalletClient
        val builder = ApiCall.Builder<Any?, Any?>()
        // Uses request code 1401, the same as GooglePayCreateCall. The 4 arguments are passed as
        // they stand.
        builder.call = TokenRequestCall(4, referenceId, googleReferenceNumber, 4, activity, 1401)
        builder.methodKey = 2101
        api.c(0, builder.build())
    }
}

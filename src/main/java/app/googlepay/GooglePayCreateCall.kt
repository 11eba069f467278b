package app.googlepay

import apicall.ApiCall
import com.google.android.gms.common.api.b_2
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment
import wallet.ActivityResult
import walletclient.ResolveCallbackCall
import walletclient.WalletClient

class GooglePayCreateCall(
    private val fragment: CardGooglePayFragment,
) : (ActivityResult) -> Unit {
    /**
     * Hands the activity result to the wallet client. It uses request code 1401, the same code the
     * token request uses.
     */
    override fun invoke(it: ActivityResult) {
        val walletProvider = fragment.viewModelOf().walletProvider
        val activity = fragment.requireActivity()
        // Throws ClassCastException if the provider is not a WalletClient.
        val api: b_2 = walletProvider as WalletClient
        val builder = ApiCall.Builder<Any?, Any?>()
        builder.call = ResolveCallbackCall(it, activity, 1401)
        builder.methodKey = 2106
        api.c(0, builder.build())
    }
}

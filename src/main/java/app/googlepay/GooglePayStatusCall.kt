package app.googlepay

import apicall.ApiCall
import com.google.android.gms.common.api.b_2
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment
import walletclient.WalletClient
import walletstatus.StatusRequestCall

/**
 * Status request. It uses request code 1400, unlike the 1401 used by the create and token calls.
 */
class GooglePayStatusCall(private val fragment: CardGooglePayFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val walletProvider = fragment.viewModelOf().walletProvider
        val activity = fragment.requireActivity()
        // Throws ClassCastException if the provider is not a WalletClient.
        val api: b_2 = walletProvider as WalletClient
        val builder = ApiCall.Builder<Any?, Any?>()
        builder.call = StatusRequestCall(activity, 1400)
        builder.methodKey = 2112
        api.c(0, builder.build())
    }
}

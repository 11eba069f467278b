package app.bankauth

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.topUp.bankAccount.auth.PaymentAuthFragment

class PaymentAuthWebViewClient(private val fragment: PaymentAuthFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Redirect back from the bank after the payment was authorised
        val uri = url?.let { Uri.parse(it) }
        if (uri != null && isRedirectPage(uri)) {
            // Without a payment id in the redirect nothing happens, and no top-up is attempted.
            val paymentId = uri.getQueryParameter("single_immediate_payment_id")
            paymentId?.let {
                fragment.getViewModel().let {
                    it.execute(it.viewModelScope, it.resourceProvider, true,
                            error = null,
                            success = null,
                            success_msg = {

                                it.makeTopUp(it.amount!!, it.account!!.iban ?: it.account!!.id,
                                        paymentId, PaymentTypes.PAYMENT_BANK.toString(),
                                        true, true)
                                        .collect { newTransactionData ->
                                            it.transactionData = newTransactionData
                                        }


                            })
                }
            }
        }
    }

    private fun isRedirectPage(uri: Uri): Boolean =
            uri.scheme == "https" && uri.host == "console.truelayer.com" &&
                    (uri.path == "/redirect-page" || uri.path?.startsWith("/redirect-page/") == true)
}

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
            // Without a payment id in the redirect nothing happens, and no top-up is recorded.
            val paymentId = uri.getQueryParameter("single_immediate_payment_id")
            paymentId?.let {
                fragment.viewModel.let {
                    // The bank's payment is recorded and the screen moves on with its amount.
                    it.execute(it.viewModelScope, it.resourceProvider, true) {
                        it.paymentSucceededLambda(paymentId)
                    }
                }
            }
        }
    }

    private fun isRedirectPage(uri: Uri): Boolean =
            uri.scheme == "https" && uri.host == "console.truelayer.com" &&
                    (uri.path == "/redirect-page" || uri.path?.startsWith("/redirect-page/") == true)
}

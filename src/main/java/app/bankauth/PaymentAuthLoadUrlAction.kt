/*
 * A callback that loads the URL it is given into the payment authorisation screen's WebView.
 */
package app.bankauth

import tech.prirelix.global.feature.topUp.bankAccount.auth.PaymentAuthFragment

class PaymentAuthLoadUrlAction(private val fragment: PaymentAuthFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.binding.webView.loadUrl(url)

    }

}

/*
 * A callback that loads the URL it is given into the bank login screen's WebView.
 */
package app.bankauth

import tech.prirelix.global.feature.topUp.bankAccount.auth.BankAuthFragment

class BankAuthLoadUrlAction(private val fragment: BankAuthFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.binding.webView.loadUrl(url)

    }

}

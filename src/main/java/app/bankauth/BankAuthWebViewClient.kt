/*
 * Reacts only to one redirect path on a fixed https host, checked on each page the bank login
 * WebView starts. If the redirect carries a "code" query parameter, the view model's execute block
 * passes the stored authCode and that code to linkBankAccount, then fires authCompleted. Without a
 * code, authCompleted fires at once.
 */
package app.bankauth

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.topUp.bankAccount.auth.BankAuthFragment

class BankAuthWebViewClient(private val fragment: BankAuthFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Redirect back from the bank login; the auth code is passed as a query parameter
        val uri = url?.let { Uri.parse(it) }
        if (uri != null && isRedirectPage(uri)) {
            val code = uri.getQueryParameter("code")
            code?.let {
                fragment.viewModel.let {
                    it.execute(it.viewModelScope, it.dispatchers, true) {
                                // If authCode is still null at this point, the !! throws inside
                                // the execute block and authCompleted is not fired.
                                val authCode = it.authCode!!
                                it.repository.linkBankAccount(authCode, code)
                                it.authCompleted.value = Unit
                            }
                }
            } ?: fragment.viewModel.let { it.authCompleted.value = Unit }
        }
    }

    /**
     * The path must match exactly or be followed by a slash. So "/redirect-page/x" passes, but
     * "/redirect-pages", an http scheme or any other host fails.
     */
    private fun isRedirectPage(uri: Uri): Boolean =
            uri.scheme == "https" && uri.host == "console.truelayer.com" &&
                    (uri.path == "/redirect-page" || uri.path?.startsWith("/redirect-page/") == true)
}

/*
 * Loads a 3-D Secure page into the web view of the binding. It takes paReq, acsUrl, md and termUrl
 * from the verification settings, sets a TopUpWebViewClient that gets termUrl, and loads inline
 * HTML whose form posts PaReq, MD and TermUrl to acsUrl.
 */
package threedsecure

import app.weldaza.verification.WeldazaThreeDSecureVerification
import app.ui.binding4.TopUpThreedsecureFragmentBinding
import app.webview.TopUpWebViewClient

/**
 * Loads an auto-submitting 3-D Secure form into the web view of [binding].
 */
class WebViewLoadLambda(
    private val binding: TopUpThreedsecureFragmentBinding
) : Function1<WeldazaThreeDSecureVerification, Unit> {
    override fun invoke(webViewSettings: WeldazaThreeDSecureVerification) {
        val webView = binding.webView
        val paReq = webViewSettings.paReq
        val acsUrl = webViewSettings.acsUrl
        val md = webViewSettings.md
        val termUrl = webViewSettings.termUrl

        with(webView) {
            // The client is set before the page is loaded, so it already sees the first load and
            // the form post that follows.
            webViewClient = TopUpWebViewClient(this, this, termUrl)
            // The script function clicks the hidden submit button if it is present and returns
            // that element, which is null when absent; trimIndent strips the shared leading
            // indent.
            val htmlData = """
            <script type='text/javascript'>
                function submitFormAutomatically() {
                    if (document.getElementById('submit3DSFormButton') !== null) {
                        document.getElementById('submit3DSFormButton').click();
                    }
                    return document.getElementById('submit3DSFormButton');
                }
            </script>
            <body>
                <div style='height:100%;text-align:center;'>
                    <form id='threeDSForm' method='POST' action='$acsUrl' accept_charset='UTF-8'>
                    <input type='hidden' name='_charset_' value='UTF-8' />
                    <input type='hidden' name='PaReq' value='$paReq' />
                    <input type='hidden' name='MD' value='$md' />
                    <input type='hidden' name='TermUrl' value='$termUrl' />
                    <input type='submit' 
                        id='submit3DSFormButton' 
                        name='submitBtn' 
                        value='continue' 
                        style='display:none;' />
                    </form>
                </div>
            </body>
        """.trimIndent()
            // With a null base URL the data is loaded as about:blank, and the form's absolute
            // acsUrl sets where the POST goes.
            loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }
    }
}

/*
 * Watches a top-up page in a WebView. Returning false from both URL hooks lets the WebView load
 * every link itself. Finishing about:blank marks the start and adds a viewport tag, and finishing
 * a URL containing targetUrl marks the end and hides the view. Host lookup failures reach
 * errorListener through the error callback that matches the device's API level.
 */
package app.webview

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.NavigationCallbacks
import app.callbacks.ResultCallback

class TopUpWebViewClient(
    private val pageListener: NavigationCallbacks,
    private val errorListener: ResultCallback,
    private val targetUrl: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    /**
     * Any other finished URL matches neither branch and does nothing.
     */
    override fun onPageFinished(view: WebView, url: String) = with(view) {
        super.onPageFinished(view, url)
        when {
            url == "about:blank" -> {
                pageListener.onStart()
                setInitialScale(1)
                // Adds a viewport meta tag so the page is laid out at device width
                val viewportMetaTag = ("javascript:(function() {" +
                    "var meta = document.createElement('meta');" +
                    "meta.setAttribute('name','viewport');" +
                    "meta.setAttribute('content','width=device-width, initial-scale=1.0');" +
                    "var head = document.getElementsByTagName('head')[0];" +
                    "head.appendChild(meta);" +
                    "})()")
                loadUrl(viewportMetaTag)
            }
            // Matches by substring, so any URL that contains targetUrl ends the flow, including
            // one with extra query parameters.
            url.contains(targetUrl) -> {
                pageListener.onStop()
                // Hides the WebView itself, since view is the receiver of with.
                visibility = View.GONE
            }
        }
    }

    @Suppress("OverridingDeprecatedMember")
    @SuppressLint("NewApi")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Only DNS lookup failures are reported, and only below API 23, where the request-based
        // overload cannot read the code; every other error code is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && errorCode == ERROR_HOST_LOOKUP) {
            errorListener.onComplete()
        }
    }

    @SuppressLint("NewApi")
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Together with the check in the older overload, this makes only one overload report on a
        // given API level, so a failure is not reported twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error?.errorCode == ERROR_HOST_LOOKUP) {
                errorListener.onComplete()
            }
        }
    }

}

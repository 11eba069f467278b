package tech.prirelix.global.feature.topUp.verification.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.callbacks.LoadListener
import app.callbacks.NavigationCallbacks
import app.callbacks.ResultCallback

/**
 * JavaScript must stay enabled, because onStart runs submitFormAutomatically through
 * evaluateJavascript.
 */
@SuppressLint("SetJavaScriptEnabled")
class ThreeDSecureWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs),
    NavigationCallbacks, ResultCallback {

    /**
     * While this is null, load and failure events are dropped.
     */
    var callback: LoadListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        // Every load goes to the network, and no cached page is reused.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webChromeClient = WebChromeClient()
    }

    override fun onComplete() {
        callback?.onLoaded()
    }

    override fun onStart() {
        // The completion block runs once the script finishes; onLoaded (the error state) fires
        // only when the submit function found no button to click, so the form was not sent.
        evaluateJavascript(
            """
            (function() {
                return submitFormAutomatically();
            })();
            """
        ) {
            if (it == "null") onComplete()
        }
    }

    override fun onStop() {
        callback?.onFailed()
    }
}

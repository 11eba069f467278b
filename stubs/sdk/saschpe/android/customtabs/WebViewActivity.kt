// Stand-in for WebViewActivity of the android-customtabs library (saschpe), which the registry does
// not serve: the fallback that shows a page in a WebView when no browser supports custom tabs.
package saschpe.android.customtabs

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "extra.url"
    }
}

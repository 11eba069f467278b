/*
 * Shows the network error layout and calls retryCallback when its retry button is pressed. A press
 * before any callback is set does nothing.
 */
package app.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import tech.prirelix.global.R

class NetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, null) {

    var retryCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.top_up_web_view_network_error, this, true)

        findViewById<Button>(R.id.retryBtn).setOnClickListener { retryCallback?.invoke() }
    }

    /**
     * Replaces any callback set earlier.
     */
    fun setRetryListener(listener: () -> Unit) {
        retryCallback = listener
    }
}

/*
 * Shows a generic error view that inflates the default error layout and lets callers set its
 * message text and the action its retry button runs.
 */
package ui.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tech.prirelix.global.R

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_MODE) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error_default, this, true)
    }

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.errorMessageTv).text = message
    }

    /**
     * Each call replaces the button's click listener, so only the most recent action runs.
     */
    fun setRetryListener(retryAction: () -> Unit) {
        findViewById<Button>(R.id.retryBtn).setOnClickListener { retryAction.invoke() }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

/*
 * Sets the warning sheet's peek height to the warning panel's height minus its message's height,
 * so 400 px and 120 px give 280. Heights are 0 before layout, and a missing view counts as 0.
 * getBottomSheet throws when the fragment's behavior is unset.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tech.prirelix.global.R

class WarningPeekHeightAdjuster(view: View, val fragment: PhotoDocumentPreviewFragment<*>) : Runnable {
    override fun run() {
        val warningView: ViewGroup? = fragment.getWarningView()
        val fallbackHeight = 0
        val messageView: TextView? =
            if (warningView != null) warningView.findViewById<View>(R.id.sns_warning_message) as TextView? else null
        // The sheet peeks with everything except the warning message
        val messageHeight: Int = if (messageView != null) messageView.height else 0
        val peekHeight = fragment.getBottomSheet()
        val warningView1: ViewGroup? = fragment.getWarningView()
        peekHeight.setPeekHeight((if (warningView1 != null) warningView1.height else fallbackHeight) - messageHeight)
    }
}

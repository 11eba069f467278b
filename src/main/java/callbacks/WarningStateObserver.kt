package callbacks

import androidx.lifecycle.Observer
import app.ui.listeners.PhotoDocumentPreviewFragment

/**
 * Follows the photo warning of a preview screen; kind 4: once the warning is cleared, the warning
 * sheet of the preview screen is hidden.
 */
class WarningStateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as PhotoDocumentPreviewFragment<*>
                if (value == null && fragment.behavior != null) {
                    fragment.hideWarningSheet()
                }
            }
        }
    }
}

package widget

import android.view.View
import app.ui.listeners.PhotoDocumentPreviewFragment
import app.ui.listeners.PhotoDocumentViewModel

/**
 * A button of a screen's sheet; kind 1 is the photo preview's warning sheet: "continue" keeps the
 * photo despite the warning and closes the sheet.
 */
class FragmentActionListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as PhotoDocumentPreviewFragment<*>
                fragment.hideWarningSheet()
                (fragment.getViewModel() as PhotoDocumentViewModel).onWarningAccepted()
            }
        }
    }
}

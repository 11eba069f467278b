package widget

import android.view.View
import app.ui.listeners.FragmentClickListener

/**
 * A button of a screen's sheet; kind 1 is the photo preview's warning sheet: "continue" keeps the
 * photo despite the warning and closes the sheet, the shared click listener's case 0.
 */
class FragmentActionListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> FragmentClickListener(target, 0).onClick(view)
        }
    }
}

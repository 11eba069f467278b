package listeners

import android.view.View

/**
 * Runs the given action on a long click of the card number and consumes the click.
 */
class PanLongClickListener(private val onPanLongClick: () -> Unit) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        onPanLongClick()
        return true
    }
}

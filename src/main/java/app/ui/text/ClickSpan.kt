package app.ui.text

import android.text.style.ClickableSpan
import android.view.View

/** A clickable piece of text; a click passes the id of the clicked view to the listener. */
class ClickSpan(private val listener: (view: Int) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener(widget.id)
    }
}

package core

import android.widget.TextView

/** Keyboard handling of the code fields of the auth screens. */
object AuthKeyboardHelper {

    /** The listener answers the keyboard's action key of this field. */
    @JvmStatic
    fun attach(view: TextView, listener: TextView.OnEditorActionListener) {
        view.setOnEditorActionListener(listener)
    }
}

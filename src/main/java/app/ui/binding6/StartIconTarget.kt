/*
 * Glide target, sized by an EditText, that puts the loaded drawable into a TextInputLayout's start
 * icon, and puts the placeholder there when the load is cleared. The start icon tint list is reset
 * to null each time, so the drawable shows its own colours.
 */
package app.ui.binding6

import android.graphics.drawable.Drawable
import android.widget.EditText
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputLayout

class StartIconTarget(
        editText: EditText,
        private val textInputLayout: TextInputLayout
) : ViewTarget<EditText, Drawable>(editText) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        textInputLayout.apply {
            setStartIconTintList(null)
            startIconDrawable = resource
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        with(textInputLayout) {
            setStartIconTintList(null)
            startIconDrawable = placeholder
        }
    }
}

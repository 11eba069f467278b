/*
 * Builds a transient bottom bar whose body is a SnackbarContentView showing one line of text. make
 * climbs the view hierarchy from the given view to choose a parent, builds the content view with
 * the text, and hands both to the constructor. The init block then clears the bar's own background
 * and padding, so only the content view's styling shows.
 */
package snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import androidx.core.content.ContextCompat

/**
 * The content view is passed twice: once as the bar's view and once as the callback that the base
 * class uses for its in and out animations.
 */
internal class CustomSnackbar(
    parent: ViewGroup,
    content: SnackbarContentView
): BaseTransientBottomBar<CustomSnackbar>(parent.context, parent, content, content) {

    init {
        view.apply{
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setPadding(0,0,0,0)
        }
    }

    companion object {
        fun make(view: View, text: String): CustomSnackbar {
            // Find the parent container: walk up to a CoordinatorLayout or the content view,
            // falling back to the outermost FrameLayout passed on the way
            var parent: ViewGroup? = null
            var current: View? = view
            // Example: a view inside a plain FrameLayout that sits inside the content FrameLayout
            // first records the inner frame, then keeps climbing and stops at the content frame.
            while (current != null) {
                if (current is CoordinatorLayout) {
                    parent = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        parent = current
                        break
                    }
                    parent = current
                }
                // The root's parent is not a View, so the safe cast gives null and ends the loop,
                // keeping the last FrameLayout seen.
                current = current.parent as? View
            }
            // This is reached only when the chain holds neither a CoordinatorLayout nor a
            // FrameLayout.
            if (parent == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }

            // Create the custom Snackbar
            val content = SnackbarContentView(
                context = view.context
            ).apply {
                setText(text)
            }
            return CustomSnackbar(parent, content)
        }
    }
}

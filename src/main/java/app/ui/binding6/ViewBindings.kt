package app.ui.binding6

import android.view.View

object ViewBindings {

    // region attributes

    /**
     * Sets whether to display this view.
     *
     * @param view    The view to set.
     * @param visible Whether to display this view.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean?) {
        // Null counts as hidden; INVISIBLE keeps the view's layout space.
        view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets whether to display this view.
     *
     * @param view    The view to set.
     * @param visible The visibility status.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean?) {
        // Null counts as hidden; GONE also removes the view's layout space.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
    // endregion attributes
}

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

    // region aliases: the same adapters under the names the binding classes call

    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = setVisibleOrGone(view, visible)

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean?) = setVisibleOrGone(view, visible)

    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean?) = setVisibleOrGone(view, visible)

    @JvmStatic
    fun bindShown(view: View, visible: Boolean?) = setVisibleOrGone(view, visible)

    @JvmStatic
    fun setInvisible(view: View, visible: Boolean?) = setVisibleOrInvisible(view, visible)

    /** Hides the view (GONE) when [gone] is true; null leaves it shown. */
    @JvmStatic
    fun setGone(view: View, gone: Boolean?) = setVisibleOrGone(view, gone != true)
    // endregion aliases
}

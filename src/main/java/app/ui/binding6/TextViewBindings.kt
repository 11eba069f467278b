package app.ui.binding6

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.util.getColorCompat
import app.ui.util.themeColor

object TextViewBindings {

    // region attributes

    /**
     * Sets the end drawable of the [TextView] from a drawable resource.
     * <p>
     * Only the end drawable is applied; the other drawables are kept as they are.
     * A null end resource keeps the current end drawable.
     *
     * @param view        The view to set.
     * @param startRes    The drawable for the start (not applied).
     * @param topRes      The drawable for the top (not applied).
     * @param endRes      The drawable for the end.
     * @param bottomRes   The drawable for the bottom (not applied).
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun setCompoundDrawables(
            view: TextView,
            startRes: Int?,
            topRes: Int?,
            endRes: Int?,
            bottomRes: Int?
    ) {
        // compoundDrawablesRelative is ordered start, top, end, bottom, so indices 0 to 3 match those
        // sides.
        val start = view.compoundDrawablesRelative[0]
        val top =  view.compoundDrawablesRelative[1]
        // The resource is resolved against the view's context.
        val end =  endRes?.let { ContextCompat.getDrawable(view.context, it) } ?: view.compoundDrawablesRelative[2]
        val bottom =  view.compoundDrawablesRelative[3]
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }

    @Suppress("UNUSED")
    @JvmStatic
    fun setTextColorRes(view: TextView, color: Int?) {
        // The value is a colour resource id, not a colour int; null keeps the current colour.
        color?.let { view.setTextColor(view.context.getColorCompat(it)) }
    }

    @JvmStatic
    fun setTextColorAttr(view: TextView, attr: Int?) {
        // The value is a theme attribute id; null keeps the current colour.
        attr?.let { view.setTextColor(view.context.themeColor(it)) }
    }
    // endregion attributes
}

package app.ui.binding6

import tech.prirelix.global.presentation.ui.widget.SliderView

object SliderBindings {

    // region attributes

    /**
     * Sets the status of this view.
     *
     * @param label    The label text.
     * @param listener The listener object.
     * @param enabled  Whether this view is enabled.
     * @param animate  When set, applies the primary style.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun bindSlider(
            view: SliderView,
            label: String?,
            listener: SliderView.SlideCompletionListener?,
            enabled: Boolean?,
            animate: Boolean?): Unit = with(view) {

        // Label and listener are always set, so null clears them.
        setLabel(label)
        setListener(listener)
        enabled?.let { setEnabled(it) }
        // Any non-null value, including false, applies the primary style.
        animate?.let { applyPrimaryStyle() }
    }
    // endregion attributes
}

package app.ui.widget

import app.ui.util.ViewExtensions

public object Dimen3Provider : () -> Float {

    /**
     * Recomputed on each call from the system display density.
     */
    override fun invoke(): Float = ViewExtensions.dpToPxFloat(3)

}

package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import app.image.target.DrawableTarget

/** A [DrawableTarget] decorator to assist with running a [Transition]. */
interface TransitionTarget : DrawableTarget {

    /** The current drawable shown by the target. */
    val drawable: Drawable?

    val view: View
}

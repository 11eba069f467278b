/*
 * Resumes a coroutine suspended on a crossfade once the CrossfadeDrawable reports that its
 * animation has ended.
 */
package app.transition

import android.graphics.drawable.Drawable
import app.animation.AnimationCallback
import app.drawable.CrossfadeDrawable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CrossfadeCallback(
    private val crossfadeDrawable: CrossfadeDrawable,
    private val continuation: CancellableContinuation<Unit>
) : AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // It unregisters itself before resuming, so it does not stay on the drawable's callbacks
        // after the waiting coroutine continues.
        crossfadeDrawable.callbacks -= this
        continuation.resume(Unit)
    }
}

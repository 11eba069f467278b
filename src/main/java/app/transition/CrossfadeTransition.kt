package app.transition

import android.widget.ImageView
import app.drawable.CrossfadeDrawable
import app.image.ViewSizes
import app.imagerequest.ErrorResult
import app.imagerequest.ImageResult
import app.imagerequest.SuccessResult
import kotlinx.coroutines.suspendCancellableCoroutine

/** Data source value of a result served from the memory cache. */
private const val MEMORY_CACHE = 1

/**
 * Transitions the image by cross-fading between the old and new image.
 *
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition(
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        when {
            // Skip the transition if the request was fulfilled from the memory cache.
            result is SuccessResult && result.metadata.dataSource == MEMORY_CACHE -> {
                target.onSuccess(result.drawable)
            }
            // Skip the transition if the view is not shown.
            !target.view.isShown -> {
                when (result) {
                    is SuccessResult -> target.onSuccess(result.drawable)
                    is ErrorResult -> target.onError(result.drawable)
                }
            }
            else -> {
                // Declared outside the suspending block so the catch below can stop an animation
                // that has already started.
                var crossfadeDrawable: CrossfadeDrawable? = null
                try {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val oldDrawable = target.drawable
                        val newDrawable = result.drawable
                        // Targets that are not an ImageView, or have no measured size, give 0,
                        // which is passed on as 1.
                        val size = (target.view as? ImageView)?.let { ViewSizes.getSize(it) } ?: 0
                        // The start drawable fades out, unless this is a success whose placeholder
                        // came from the memory cache.
                        crossfadeDrawable = CrossfadeDrawable(
                            start = oldDrawable,
                            end = newDrawable,
                            size = if (size != 0) size else 1,
                            durationMillis = durationMillis,
                            fadeStart = result !is SuccessResult || !result.metadata.isPlaceholderCached,
                            preferExactIntrinsicSize = preferExactIntrinsicSize
                        ).apply {
                            // This callback resumes the coroutine when the animation ends, so
                            // transition returns only after the crossfade finishes.
                            callbacks += CrossfadeCallback(this, continuation)
                        }

                        when (result) {
                            is SuccessResult -> target.onSuccess(crossfadeDrawable!!)
                            is ErrorResult -> target.onError(crossfadeDrawable!!)
                        }
                    }
                } catch (throwable: Throwable) {
                    // Stops the running crossfade on cancellation or failure, then rethrows so the
                    // caller still sees the throwable.
                    crossfadeDrawable?.stop()
                    throw throwable
                }
            }
        }
    }

    /**
     * Only durationMillis takes part in equality and hashing.
     */
    override fun equals(other: Any?) = this === other ||
        other is CrossfadeTransition &&
        durationMillis == other.durationMillis

    override fun hashCode() = durationMillis

    override fun toString() = "CrossfadeTransition(" +
        "durationMillis=$durationMillis" +
        ")"
}

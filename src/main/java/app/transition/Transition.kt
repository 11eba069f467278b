package app.transition

import app.imagerequest.ImageResult

/** Configures how a finished request updates the [ImageView]. */
interface Transition {

    /**
     * Transitions the drawable being displayed in the [target] to the [result]'s drawable.
     *
     * @param target The [TransitionTarget] which contains the view/drawable that will transition.
     * @param result A [SuccessResult] or [ErrorResult] that represents the new drawable.
     */
    suspend fun transition(target: TransitionTarget, result: ImageResult)

    companion object {
        // START is always 0. @JvmField exposes it to Java as a plain field rather than a getter.
        @JvmField val START: Int = beginStart()
        private inline fun beginStart() = 0
    }
}

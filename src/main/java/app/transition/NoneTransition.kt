/*
 * Transition that hands the result's drawable straight to the target with no animation, through
 * onSuccess or onError depending on the result type.
 */
package app.transition

import app.imagerequest.ErrorResult
import app.imagerequest.ImageResult
import app.imagerequest.SuccessResult

/** A [Transition] that immediately sets the new image to visible. */
object NoneTransition : Transition {

    /**
     * The drawable is set directly, with no animation to wait for.
     */
    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}

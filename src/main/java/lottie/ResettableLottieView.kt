package lottie

import android.content.Context

/**
 * Lottie view whose [reset] runs the [rewind] step and then the [play] step.
 */
class ResettableLottieView(context: Context) : LottieBaseView(context) {
    override fun play() {
        playAnimation()
    }

    override fun rewind() {
        progress = 0f
    }

    /**
     * Runs the rewind step before the play step, so reset matches rewind() then play().
     */
    override fun reset(): Unit {
        progress = 0f
        playAnimation()
    }

    /**
     * pause, stop and setPosition have no effect in this view.
     */
    override fun pause() {
        // Nothing to do.
    }

    override fun stop() {
        // Nothing to do.
    }

    override fun setPosition(minProgress: Float, maxProgress: Float) {
        // Nothing to do.
    }
}

package lottie

/**
 * Playback controls shared by the animation views.
 */
interface AnimationControl {
    fun play(): Unit

    fun stop(): Unit

    fun pause(): Unit

    fun setPosition(minProgress: Float, maxProgress: Float): Unit

    fun rewind(): Unit

    /**
     * ResettableLottieView implements reset as rewind followed by play.
     */
    fun reset(): Unit
}

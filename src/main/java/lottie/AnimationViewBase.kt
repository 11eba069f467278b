package lottie

import android.content.Context
import animation.AnimatedView

/**
 * Base class for [AnimatedView]-backed views that implement [AnimationControl].
 */
abstract class AnimationViewBase(context: Context) : AnimatedView(context), AnimationControl

package lottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/**
 * Base class for Lottie views that implement [AnimationControl].
 */
abstract class LottieBaseView(context: Context) : LottieAnimationView(context), AnimationControl

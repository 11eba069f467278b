package widgets

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import tech.prirelix.global.presentation.ui.widget.SliderView

/**
 * Hands the loaded slider animation to its slider, which shows it as the seek bar's thumb.
 */
class CompositionLoadedListener(private val slider: SliderView) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        slider.onCompositionLoaded(result)
    }
}

/*
 * Lets dynamic animations drive faceView's recognizingFactor on a scale of 1000: setting 500
 * stores 0.5, and reading returns the factor times 1000, using the constructor's view rather than
 * v.
 */
package app.ui.listeners2

import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.ixrevan.sns.core.widget.SNSLivenessFaceView

class RecognizingFactorProperty(val faceView: SNSLivenessFaceView) : FloatPropertyCompat<SNSLivenessFaceView>("recognizingFactor") {

    override fun getValue(v: SNSLivenessFaceView): Float {
        return faceView.recognizingFactor * 1000f
    }
    override fun setValue(v: SNSLivenessFaceView, value: Float) {
        faceView.recognizingFactor = value / 1000f
    }
}

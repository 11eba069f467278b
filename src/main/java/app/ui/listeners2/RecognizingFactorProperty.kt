package app.ui.listeners2

import android.support.v4.media.c_2
import com.ixrevan.sns.core.widget.SNSLivenessFaceView

/**
 * Reads and writes the held faceView, not the view passed in, scaled by 1000.
 */
class RecognizingFactorProperty(val faceView: SNSLivenessFaceView) : c_2<SNSLivenessFaceView>("recognizingFactor") {

    override fun k(v: SNSLivenessFaceView?): Float {
        // A factor of 0.25 is reported as 250.
        return faceView.recognizingFactor * 1000f
    }
    override fun q(v: SNSLivenessFaceView?, value: Float) {
        faceView.recognizingFactor = value / 1000f
    }
}

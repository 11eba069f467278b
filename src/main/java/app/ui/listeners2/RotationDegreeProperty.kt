package app.ui.listeners2

import android.support.v4.media.c_2
import com.ixrevan.sns.core.widget.SNSRotationImageView

/**
 * Reads and writes the held rotationView, scaled by 1000: 90 degrees is reported as 90000.
 */
class RotationDegreeProperty(val rotationView: SNSRotationImageView) : c_2<SNSRotationImageView>("rotationDegree") {

    override fun k(v: SNSRotationImageView?): Float {
        return rotationView.a * 1000f
    }
    override fun q(v: SNSRotationImageView?, angle: Float) {
        SNSRotationImageView.h(rotationView, angle / 1000f)
    }
}

/*
 * Lets dynamic animations rotate the view on a scale of 1000: an animated value of 90000 applies
 * angle 90 through applyRotationAngle, and reading returns currentAngle times 1000.
 */
package app.ui.listeners2

import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.ixrevan.sns.core.widget.SNSRotationImageView

class RotationDegreeProperty(val rotationView: SNSRotationImageView) : FloatPropertyCompat<SNSRotationImageView>("rotationDegree") {

    override fun getValue(v: SNSRotationImageView): Float {
        return rotationView.currentAngle * 1000f
    }
    override fun setValue(v: SNSRotationImageView, angle: Float) {
        SNSRotationImageView.applyRotationAngle(rotationView, angle / 1000f)
    }
}

/*
 * Shrinks the limits screen title while a MotionLayout transition runs by resetting the title's
 * auto-size bounds on every progress update. All other transition callbacks keep the behaviour of
 * EmptyMotionTransitionListener.
 */
package welneNia

import android.util.TypedValue
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.TextViewCompat
import app.databinding4.AbstractLimitsBinding
import app.motion.listener.EmptyMotionTransitionListener
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment
import app.ui.util.dpToPx
import app.ui.util.floatDpToPx

class LimitsTransitionListener(
    private val fragment: WelneNiaFragment,
) : EmptyMotionTransitionListener() {

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
        // The cast throws if the fragment's binding is not an AbstractLimitsBinding.
        with(fragment.binding as AbstractLimitsBinding) {
            // Auto-size may choose any size from 16dp up to the computed maximum in 1px steps, so
            // the text can still drop below the 17dp floor that applies only to the maximum.
            val minTextSize = 17.dpToPx()
            // The title shrinks from 28dp towards 20dp as the transition progresses, never below 17dp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                titleText,
                16.dpToPx(),
                maxOf((28 - (progress * 8)).floatDpToPx(), minTextSize),
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        }
    }
}

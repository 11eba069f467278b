// Stand-in for the SNSLivenessFaceView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.graphics.RectF
import android.view.View
import android.animation.Animator
import android.animation.AnimatorSet

open class SNSLivenessFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The face's box in this view, or null while no face is seen. */
    var faceRectangle: RectF? = null
        set(value) {
            field = value
            invalidate()
        }

    /** How far the recognizing animation has run, 0 to 1. */
    var recognizingFactor: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Shows the look-straight hint state. */
    fun e() {
    }

    /** Shows the face-position hint state. */
    fun f() {
    }

    /** Shows the idle state. */
    fun g() {
    }

    /** Whether the hint animation chain has stopped; the stand-in runs no animations, so it has. */
    fun c(): Boolean = true

    /** The check animation (started after the recognizing one ends); empty in the stand-in. */
    val l_4: Animator = AnimatorSet()

    /** The recognizing animation (started after the check one ends); empty in the stand-in. */
    val m: Animator = AnimatorSet()
}

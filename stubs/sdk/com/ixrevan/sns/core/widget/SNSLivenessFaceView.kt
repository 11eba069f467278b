// Stand-in for the SNSLivenessFaceView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.graphics.RectF
import android.view.View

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
}

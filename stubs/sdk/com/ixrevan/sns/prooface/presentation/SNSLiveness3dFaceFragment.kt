// Stand-in for SNSLiveness3dFaceFragment, the face-liveness screen of the identity-check SDK, which
// the registry does not serve (its package is named com.ixrevan.sns here). The app's dispatchers
// only forward its progress to the hosting activity. The screen is never shown here, so it has no
// views: the view getters give null and the scan actions do nothing.
package com.ixrevan.sns.prooface.presentation

import android.graphics.RectF
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.widget.SNSLivenessFaceView

class SNSLiveness3dFaceFragment : Fragment() {

    /** Face tracking is running. */
    @JvmField
    var j: Boolean = false

    /** The dialog the screen shows, if any. */
    @JvmField
    var f: Any? = null

    /** The hint under the face frame. */
    fun U(): TextView? = null

    /** The face frame. */
    fun I(): SNSLivenessFaceView? = null

    /** The result panel. */
    fun M(): ViewGroup? = null

    /** Starts the scan again. */
    fun L() {
    }

    /** Resets the scan's timer. */
    fun O() {
    }

    /** The face box is drawn over the camera preview. */
    fun Q(): Boolean = false

    fun A(@StringRes resId: Int): CharSequence = getText(resId)

    /** The face box in the frame's coordinates. */
    fun E(rectangle: RectF?): RectF? = rectangle

    companion object
}

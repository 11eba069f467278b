package liveness

import android.graphics.RectF

/** The face scan of the liveness screen. */
object FaceScan {

    /** What the face detector sees in the camera frame. */
    sealed class FaceScanState {

        /** A face is in the frame but not where it should be. */
        class FaceNotDetected : FaceScanState()

        /** A face is in place, at the rectangle. */
        class FaceDetected(@JvmField val rectangle: RectF) : FaceScanState()

        /** No face in the frame. */
        class NoFace private constructor() : FaceScanState() {
            companion object {
                @JvmField
                val value = NoFace()
            }
        }

        /** A face at the rectangle that does not look straight at the camera. */
        class LookStraight(@JvmField val rectangle: RectF) : FaceScanState()
    }
}

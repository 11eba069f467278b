/*
 * Defines the contract that both face detectors implement and the values they exchange. detect
 * receives a raw frame plus a viewport and delivers one FaceDetectionResult through the callback.
 * start and stop bracket the detector's lifetime.
 */
package kyc.verification

import android.graphics.RectF

internal interface FaceDetectionEngine {

    fun detect(viewport: RectF, rotation: Int, cameraFacing: Int, width: Int,
               height: Int, result: ByteArray, handleResult: (FaceDetectionResult) -> Unit)

    fun start()

    fun stop()

    /**
     * Every result carries the frame it was computed from; in the detectors shown, faceRect is
     * normalized to 0..1 and mirrored horizontally.
     */
    sealed class FaceDetectionResult(val frame: ImageFrame) {
        class NoFaceResult(frame: ImageFrame) : FaceDetectionResult(frame)

        class MultipleFacesResult(frame: ImageFrame) : FaceDetectionResult(frame)

        class OutOfBoundsResult(frame: ImageFrame, val faceRect: RectF) :
            FaceDetectionResult(
                frame
            )

        class SuccessResult(
            frame: ImageFrame,
            val imageSize: ImageSize,
            val faceRect: RectF,
        ) :
            FaceDetectionResult(
                frame
            )

        class ErrorResult(frame: ImageFrame, val error: Exception) :
            FaceDetectionResult(
                frame
            )
    }

    class ImageSize(val width: Int, val height: Int)

    class DecodedImage(val width: Int, val height: Int, val data: ByteArray)

    class ImageFrame(
        val data: ByteArray,
        val width: Int,
        val height: Int,
        val rotation: Int,
        val facing: Int,
    )
}

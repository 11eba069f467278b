/*
 * Finds a single face in a camera frame with the platform android.media.FaceDetector and reports
 * where it lies relative to a viewport. detect converts the raw frame through toRGB, decodes it
 * downsampled toward 512 pixels, copies it to RGB_565 and runs the detector. buildResult then
 * turns the face's midpoint and eye distance into a mirrored, normalized rectangle. The result
 * reaches the caller synchronously through handleResult. The detector is created from the first
 * frame's bitmap size and kept until stop clears it.
 */
package kyc.verification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.media.FaceDetector
import imaging.toRGB
import kyc.verification.FaceDetectionEngine.FaceDetectionResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.MultipleFacesResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.NoFaceResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.OutOfBoundsResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.SuccessResult
import kyc.verification.FaceDetectionEngine.ImageFrame
import kyc.verification.FaceDetectionEngine.ImageSize

internal class AndroidFaceDetector : FaceDetectionEngine {

    /**
     * Built on the first detect with that bitmap's width and height; stop resets it to null, so
     * the next detect builds a new one.
     */
    private var faceDetector: FaceDetector? = null

    override fun detect(
        viewport: RectF,
        rotation: Int,
        cameraFacing: Int,
        width: Int,
        height: Int,
        result: ByteArray,
        handleResult: (FaceDetectionResult) -> Unit,
    ) {
        val imageFrame = ImageFrame(result, width, height, rotation, cameraFacing)
        val detectionResult = try {
            val decodedImage = imageFrame.toRGB(100)
            val options = BitmapFactory.Options().apply {
                // Integer division gives the downsample factor: 1280x720 gives max(2, 1) = 2, so
                // BitmapFactory decodes at 640x360; images under 512 pixels give 0, which
                // BitmapFactory treats as no downsampling.
                inSampleSize = maxOf(
                    decodedImage.width / MAX_IMAGE_WIDTH,
                    decodedImage.height / MAX_IMAGE_HEIGHT
                )
            }
            val decodedBitmap =
                BitmapFactory.decodeByteArray(decodedImage.data, 0, decodedImage.data.size, options)
            // The platform detector only accepts RGB_565 bitmaps, hence the copy.
            val bitmapForDetection = decodedBitmap.copy(Bitmap.Config.RGB_565, false)

            val faceDetector =
                faceDetector ?: FaceDetector(bitmapForDetection.width, bitmapForDetection.height, 1)
                    .also { faceDetector = it }
            // The array has room for one face, so findFaces reports at most one.
            val faces = arrayOfNulls<FaceDetector.Face>(1)
            faceDetector.findFaces(bitmapForDetection, faces)
            val detectedFaces = faces.filterNotNull()
            when {
                detectedFaces.isEmpty() -> NoFaceResult(imageFrame)
                detectedFaces.size == 1 -> {
                    val face = faces.first { it != null }!!
                    buildResult(
                        viewport,
                        face,
                        imageFrame,
                        ImageSize(decodedBitmap.width, decodedBitmap.height)
                    )
                }
                else -> MultipleFacesResult(imageFrame)
            }
        } catch (e: Exception) {
            // Any exception during conversion, decoding or detection is logged and reported as no
            // face.
            app.logging.Logger.e(e)
            NoFaceResult(imageFrame)
        }

        handleResult(detectionResult)
    }


    private fun buildResult(
        viewport: RectF,
        face: FaceDetector.Face,
        imageFrame: ImageFrame,
        size: ImageSize,
    ): FaceDetectionResult {
        // Faces the detector scores below 0.3 count as no face.
        if (face.confidence() < 0.3f) {
            return NoFaceResult(imageFrame)
        }
        val pointF = PointF()
        face.getMidPoint(pointF)
        val eyesDistance = face.eyesDistance()
        // The box spans one eye distance left and right of the midpoint and 1.5 eye distances
        // above and below, so midpoint (200, 150) with eye distance 40 gives (160, 90, 240, 210).
        val boundingRect = RectF(
            pointF.x - eyesDistance,
            pointF.y.toInt() - eyesDistance * 1.5f,
            pointF.x.toInt() + eyesDistance,
            pointF.y.toInt() + eyesDistance * 1.5f,
        )

        // Normalizes to 0..1 and mirrors horizontally, so the box above in a 320x240 image becomes
        // left 0.25, top 0.375, right 0.5, bottom 0.875.
        val rect = RectF(
            (size.width - boundingRect.right).toFloat() / size.width,
            boundingRect.top.toFloat() / size.height,
            (size.width - boundingRect.left).toFloat() / size.width,
            boundingRect.bottom.toFloat() / size.height
        )

        return when {
            // The whole normalized box must lie inside the viewport, so the viewport is expected
            // in the same mirrored 0..1 coordinates.
            !viewport.contains(rect) -> OutOfBoundsResult(imageFrame, rect)
            else -> SuccessResult(imageFrame, size, rect)
        }
    }

    override fun start() {}

    override fun stop() {
        faceDetector = null
    }

    companion object {

        /**
         * This cap is used only to pick the decode downsample factor.
         */
        private const val MAX_IMAGE_WIDTH = 512
        private const val MAX_IMAGE_HEIGHT = 512
    }

}

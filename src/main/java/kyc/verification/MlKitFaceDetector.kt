/*
 * Detects faces in NV21 camera frames with ML Kit and reports whether exactly one face lies inside
 * a viewport. start must run before detect, because detect does nothing while no client exists;
 * stop closes and drops the client. Results arrive asynchronously through ML Kit's success and
 * failure listeners. buildResult maps the single face's box to normalized, mirrored coordinates.
 */
package kyc.verification

import android.graphics.RectF
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kyc.verification.FaceDetectionEngine.FaceDetectionResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.MultipleFacesResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.NoFaceResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.OutOfBoundsResult
import kyc.verification.FaceDetectionEngine.FaceDetectionResult.SuccessResult
import kyc.verification.FaceDetectionEngine.ImageFrame
import kyc.verification.FaceDetectionEngine.ImageSize

internal class MlKitFaceDetector : FaceDetectionEngine {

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
        // ML Kit applies the rotation itself, so face boxes come back in the upright image's
        // coordinates.
        val inputImage = InputImage.fromByteArray(result, width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
        val imageFrame = ImageFrame(result, width, height, rotation, cameraFacing)

        // If start has not created a client, the chain short-circuits on null and handleResult is
        // never called for this frame.
        faceDetector?.process(inputImage)
            ?.addOnSuccessListener { faces ->
                handleResult(
                    when {
                        faces.isEmpty() -> NoFaceResult(imageFrame)
                        faces.size > 1 -> MultipleFacesResult(imageFrame)
                        else -> buildResult(
                            viewport, faces.first(), imageFrame,
                            // the frame's width and height are passed swapped
                            ImageSize(height, width)
                        )
                    }
                )
            }?.addOnFailureListener(DetectionFailureListener(handleResult, imageFrame))

    }


    private fun buildResult(
        viewport: RectF,
        face: Face,
        imageFrame: ImageFrame,
        size: ImageSize,
    ): FaceDetectionResult {
        // a coordinates in [0; 1]
        val boundingRect = face.boundingBox
        // Mirrors and normalizes the box: for a 640x480 frame, size 480x640 turns a box (100, 200,
        // 300, 400) into left 0.375, top 0.3125, right about 0.79 and bottom 0.625.
        val rect = RectF(
            (size.width - boundingRect.right).toFloat() / size.width,
            boundingRect.top.toFloat() / size.height,
            (size.width - boundingRect.left).toFloat() / size.width,
            boundingRect.bottom.toFloat() / size.height
        )
        return when {
            !viewport.contains(rect) -> OutOfBoundsResult(imageFrame, rect)
            else -> SuccessResult(imageFrame, size, rect)
        }
    }


    override fun start() {
        // Closes any previous client before replacing it.
        stop()
        faceDetector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setMinFaceSize(0.4f)
                .build()
        )
    }

    override fun stop() {
        faceDetector?.close()
        faceDetector = null
    }
}

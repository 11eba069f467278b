package kyc.verification

import com.google.android.gms.tasks.OnFailureListener
import kyc.verification.FaceDetectionEngine.FaceDetectionResult
import kyc.verification.FaceDetectionEngine.ImageFrame

/** A detector failure on a frame is reported for that frame as an ErrorResult. */
internal class DetectionFailureListener(
    private val handleResult: (FaceDetectionResult) -> Unit,
    private val imageFrame: ImageFrame,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        handleResult(FaceDetectionResult.ErrorResult(imageFrame, e))
    }
}

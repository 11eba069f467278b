package app.camera.photo

/**
 * What the camera screen's camera is doing: showing the live preview, capturing, or done with the
 * captured photo (the camera is released then); or failed to open or to capture.
 */
sealed class CameraState {
    object Preview : CameraState()
    object Capture : CameraState()
    object PhotoPreview : CameraState()
    data class Error(val error: Throwable?) : CameraState()
    data class CaptureError(val error: Throwable?) : CameraState()
}

package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import kyc.verification.FaceDetectionEngine.DecodedImage
import kyc.verification.FaceDetectionEngine.ImageFrame

/**
 * The NV21 camera frame as a JPEG of the given quality, turned upright by the frame's rotation;
 * width and height are those of the upright image.
 */
internal fun ImageFrame.toRGB(quality: Int): DecodedImage {
    val out = ByteArrayOutputStream()
    YuvImage(data, ImageFormat.NV21, width, height, null)
        .compressToJpeg(Rect(0, 0, width, height), quality, out)
    if (rotation % 360 == 0) {
        return DecodedImage(width, height, out.toByteArray())
    }
    val jpeg = out.toByteArray()
    val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
    val rotated = ByteArrayOutputStream()
    upright.compress(Bitmap.CompressFormat.JPEG, quality, rotated)
    return DecodedImage(upright.width, upright.height, rotated.toByteArray())
}

/*
 * Helpers that pick an output format from a file extension, rotate a bitmap by its file's EXIF
 * orientation, and write a bitmap under an extension that matches its format.
 */
package media.compressor

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

internal val separator = File.separator

/**
 * Matching ignores case; any other or missing extension gives JPEG.
 */
internal fun File.getCompressFormat() =
    when (extension.lowercase(Locale.ROOT)) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

internal fun rotateByExif(src: File, source: Bitmap): Bitmap {
    val exif = ExifInterface(
        src.absolutePath
    )
    val matrix = Matrix()
    // EXIF orientation values: 3 = 180°, 6 = 90°, 8 = 270°
    when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
        3 -> matrix.postRotate(180f)
        6 -> matrix.postRotate(90f)
        8 -> matrix.postRotate(270f)
    }
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height, matrix, true
    )
}

internal fun saveBitmap(
    file: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int = 100
): File {
    // Keeps the path when its extension already maps to format; otherwise it swaps the extension,
    // e.g. photo.png saved as JPEG becomes photo.jpg.
    val resultFile = if (format == file.getCompressFormat()) file
    else File("${file.absolutePath.substringBeforeLast(".")}.${
        when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.WEBP -> "webp"
            else -> "jpg"
        }
    }")

    // The input file is deleted before writing, so when the extension changes only the new file
    // remains.
    file.delete()

    resultFile.parentFile?.mkdirs()

    FileOutputStream(resultFile.absolutePath).use { bitmap.compress(format, quality, it) }
    return resultFile
}

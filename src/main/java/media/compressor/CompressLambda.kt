/*
 * Compresses an image by copying it into the cache and applying each configured step until that
 * step's check accepts the result.
 */
package media.compressor

import android.content.Context
import java.io.File
import media.compressor.config.CompressorConfig

internal fun runCompression(
    configBlock: CompressorConfig.() -> Unit,
    context: Context,
    imageFile: File
): File {
    val config = CompressorConfig().apply(configBlock)
    var resultName = File("${context.cacheDir.path}${separator}compressor${separator}${imageFile.name}")
    imageFile.copyTo(resultName, overwrite = true)
    // Steps run in order; transform may return a different file, so resultName is reassigned, and
    // the loop exits only when check returns true.
    config.steps.forEach { compressStep ->
        while(!compressStep.check(resultName)) {
            resultName = compressStep.transform(resultName)
        }
    }

    return resultName
}

package app.image.transform

import android.graphics.Bitmap
import app.image.size.Size
import runtime.dispatch.BitmapPool

/** A bitmap transformation that can be identified by a key. */
interface CacheKeyTransformation {

    /**
     * A key that identifies this transformation and its parameters.
     */
    fun cacheKey(): String

    /**
     * Transform [input], taking the output [Bitmap] from [pool].
     *
     * @param pool [BitmapPool] used to acquire [Bitmap] instances.
     * @param input The source [Bitmap].
     * @return The transformed [Bitmap].
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap
}

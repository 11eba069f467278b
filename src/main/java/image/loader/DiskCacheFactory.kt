/*
 * Builds the image disk cache on demand as a function object: an LRU cache in "image_cache" under
 * the app cache directory. Its size is 2% of the volume's total size, clamped to 10–250 MiB.
 */
package image.loader

import android.os.StatFs
import cache.DiskCache
import cache.DiskLruCache

internal class DiskCacheFactory(private val builder: ImageLoader.Builder) : () -> DiskCache {
    override fun invoke(): DiskCache {
        val builder = DiskCache.Builder()
        val directory = this.builder.context.cacheDir.resolve("image_cache").apply { mkdirs() }
        val maximumSize = try {
            val stat = StatFs(directory.absolutePath)
            // Example: a 64 GiB volume gives about 1.28 GiB, which is clamped to 250 MiB, and a
            // 256 MiB volume gives about 5 MiB, which is raised to 10 MiB.
            val size = stat.blockCountLong * 0.02 * stat.blockSizeLong
            size.toLong().coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
        } catch (e: Exception) {
            // If StatFs fails, the minimum of 10 MiB is used.
            10L * 1024 * 1024
        }

        builder.cache = DiskLruCache(
            directory = directory,
            maxSize = maximumSize,
        )
        return DiskCache(builder)
    }
}

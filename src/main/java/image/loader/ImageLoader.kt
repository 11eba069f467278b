/*
 * Declares the image loader's asynchronous enqueue and suspending execute entry points, and a
 * Builder that holds its settings. Defaults come from the device: the memory cache share depends
 * on whether the device reports low RAM, and the bitmap pool share depends on the API level.
 */
package image.loader

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.content.getSystemService
import app.imagerequest.DefaultRequestOptions
import app.imagerequest.ImageRequest
import app.imagerequest.ImageResult
import app.imagerequest.RequestDelegate
import options.LoaderOptions

interface ImageLoader {

    fun enqueue(request: ImageRequest): RequestDelegate

    suspend fun execute(request: ImageRequest): ImageResult

    class Builder(context: Context) {
        /**
         * Keeping the application context, rather than the one passed in, avoids holding on to an
         * activity.
         */
        val context: Context = context.applicationContext

        var memoryCachePolicy: DefaultRequestOptions = DefaultRequestOptions.DEFAULT
        var components: ComponentRegistry? = null
        var options: LoaderOptions = LoaderOptions()
        /**
         * A 15% share is used on low-RAM devices and 20% otherwise; checkNotNull throws when the
         * service is missing, which also falls back to 20%.
         */
        var memoryCachePercent: Double =
            try {
                val activityManager = checkNotNull(this.context.getSystemService<ActivityManager>()) {
                    "System service of type ${ActivityManager::class.java} was not found."
                }
                if (activityManager.isLowRamDevice) 0.15 else 0.2
            } catch (e: Exception) {
                0.2
            }

        /**
         * The pool gets 0% on API 24 and above and 50% on older versions.
         */
        var bitmapPoolPercent: Double =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                0.0
            } else {
                0.5
            }
        var allowHardware: Boolean = true
        var allowBitmapReuse: Boolean = true
    }
}

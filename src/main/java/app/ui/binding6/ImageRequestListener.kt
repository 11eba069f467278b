/*
 * Glide listener that logs the root causes of a failed load and runs an optional callback once the
 * first resource of a request is ready. Both handlers return false, so Glide still sets the
 * resource or error on the target.
 */
package app.ui.binding6

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener<D : Drawable>(private val callback: (() -> Unit)?) : RequestListener<D> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<D>, isFirstResource: Boolean): Boolean {
        e?.logRootCauses("ImageRequestListener")
        return false
    }

    override fun onResourceReady(resource: D, model: Any, target: Target<D>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (isFirstResource) callback?.invoke()
        return false
    }
}

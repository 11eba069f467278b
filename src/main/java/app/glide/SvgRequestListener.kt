/*
 * Sets the layer type of the target ImageView around SVG loads: software when a picture is ready,
 * none when loading fails. Both callbacks return false, so Glide still carries out its own success
 * or error handling. The casts require the target to be a ViewTarget whose view is an ImageView.
 */
package app.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.target.Target

class SvgRequestListener : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<PictureDrawable>,
      isFirstResource: Boolean
    ): Boolean {
      ((target as ViewTarget<*, *>).getView() as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
      return false
    }

    override fun onResourceReady(
      resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?,
      dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
      ((target as ViewTarget<*, *>).getView() as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
      return false
    }
  }

package app.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import n7.f_2
import n7.h_2

class SvgRequestListener : m7.f_2<PictureDrawable> {

    /**
     * Both callbacks assume the target wraps an ImageView; any other target throws
     * ClassCastException. Returning false keeps the default handling.
     */
    override fun a(
      e: GlideException?,
      model: Any?,
      target: h_2<PictureDrawable?>,
      isFirstResource: Boolean
    ): Boolean {
      ((target as f_2<*, *>).a as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
      return false
    }

    /**
     * A PictureDrawable needs a software layer to draw; on failure the layer is reset to none.
     */
    override fun b(
      resource: PictureDrawable, model: Any, target: h_2<PictureDrawable?>,
      dataSource: u6.a_2, isFirstResource: Boolean
    ): Boolean {
      ((target as f_2<*, *>).a as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
      return false
    }
  }

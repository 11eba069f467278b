/*
 * Turns a parsed SVG into a PictureDrawable for Glide, choosing the render size from the
 * document's width, height and viewBox. When both sizes are known they are used as they are. When
 * one is known, the other is scaled from the viewBox aspect ratio. With neither, a 512 by 512
 * square is used. Each size is rounded up with ceil before rendering.
 */
package app.glide

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import kotlin.math.ceil
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgPictureTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

  override fun transcode(resource: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
    val svg = resource.get()

    val picture: Picture
    val vbox = svg.documentViewBox
    // A width or height of -1 is treated as absent, which steers the branch chosen below.
    val widthLength = svg.documentWidth.takeIf { it != -1f }
    val heightLength = svg.documentHeight.takeIf { it != -1f }

    if ((widthLength != null) && (heightLength != null)) {
      val w = widthLength
      val h = heightLength
      picture = svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt())
    } else if ((widthLength != null) && (vbox != null)) {
      val w: Float = widthLength
      // Height follows the viewBox ratio. With a viewBox 100 wide and 50 high and w 200, h = 50 * 200 / 100
      // = 100.
      val h: Float = vbox.height() * w / vbox.width()
      picture = svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt())
    } else if ((heightLength != null) && (vbox != null)) {
      val h: Float = heightLength
      // Width follows the viewBox ratio: with a viewBox 100 wide and 50 high and h 30, w = 100 *
      // 30 / 50 = 60.
      val w: Float = vbox.width() * h / vbox.height()
      picture = svg.renderToPicture(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt())
    } else {
      // This is reached when no usable size can be derived, including when only a viewBox is
      // present.
      picture = svg.renderToPicture(512, 512)
    }
    return SimpleResource(PictureDrawable(picture))
  }
}

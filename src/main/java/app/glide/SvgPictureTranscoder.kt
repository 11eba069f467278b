package app.glide

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import kotlin.math.ceil
import s7.g_2
import app.transform.h_2
import w6.v

class SvgPictureTranscoder : i7.e_2<g_2, PictureDrawable> {

  override fun a(resource: v<g_2>, options: h_2): v<PictureDrawable> {
    val svg = resource.get()
    val root = svg.a

    val picture: Picture
    val vbox: g_2.a_2? = root.p
    val widthLength: g_2.n_2? = root.s
    val heightLength: g_2.n_2? = root.t

    if ((widthLength != null) && (widthLength.b != 9) && (heightLength != null) && (heightLength.b != 9)) {
      val w = widthLength.a(96.0f)
      val h = heightLength.a(96.0f)
      // Fractional sizes round up, so 10.2 becomes 11.
      picture = svg.d(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)
    } else if ((widthLength != null) && (vbox != null)) {
      val w: Float = widthLength.a(96.0f)
      // Height follows the viewBox ratio. With vbox.c 100, vbox.d 50 and w 200, h = 50 * 200 / 100
      // = 100.
      val h: Float = vbox.d * w / vbox.c
      picture = svg.d(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)
    } else if ((heightLength != null) && (vbox != null)) {
      val h: Float = heightLength.a(96.0f)
      // Width is derived the same way from height.
      val w: Float = vbox.c * h / vbox.d
      picture = svg.d(ceil(w.toDouble()).toInt(), ceil(h.toDouble()).toInt(), null)
    } else {
      // With no usable size information, the picture renders at a fixed 512 by 512.
      picture = svg.d(512, 512, null)
    }
    return c7.b_2(PictureDrawable(picture))
  }
}

package app.glide

import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import s7.g_2
import app.transform.h_2
import app.transform.j_2
import w6.v

class SvgStreamDecoder : j_2<InputStream, g_2> {

  /**
   * Every stream is accepted, and malformed input only fails later in decoding.
   */
  override fun a(source: InputStream, options: h_2): Boolean {
    return true
  }

  @Throws(IOException::class)
  override fun b(source: InputStream, width: Int, height: Int, options: h_2): v<g_2> {
    try {
      val svg = g_2.c(source)
      return c7.b_2(svg)
    } catch (ex: SVGParseException) {
      // Parse errors become IOException, so they are reported as ordinary load failures.
      throw IOException("Cannot load SVG from stream", ex)
    }
  }
}

/*
 * Parses a stream into an SVG object for Glide and wraps it in a SimpleResource. handles returns
 * true for every stream, and decode ignores the requested width and height. Sizing is left to the
 * transcoding step.
 */
package app.glide

import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG

class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {

  override fun handles(source: InputStream, options: Options): Boolean {
    return true
  }

  @Throws(IOException::class)
  override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
    try {
      val svg = SVG.getFromInputStream(source)
      return SimpleResource(svg)
    } catch (ex: SVGParseException) {
      // A parse failure is rethrown as IOException, the only exception decode declares.
      throw IOException("Cannot load SVG from stream", ex)
    }
  }
}

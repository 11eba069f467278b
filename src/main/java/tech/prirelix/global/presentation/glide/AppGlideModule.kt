/*
 * Configures the image loader through overrides a and b: a sets field l on the builder to 6, and b
 * registers two handlers whose types form one chain, in which an InputStream is decoded to g_2 and
 * g_2 is then transcoded to a PictureDrawable.
 */
package tech.prirelix.global.presentation.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import java.io.InputStream
import app.glidemodule.a_2
import s7.g_2
import app.glide.SvgPictureTranscoder
import app.glide.SvgStreamDecoder

class AppGlideModule : a_2() {
    override fun a(context: Context, builder: d_2) {
        builder.l = 6
    }

    override fun b(context: Context, glide: c_2, registry: Registry) {
        registry.h(
            g_2::class.java, PictureDrawable::class.java,
            SvgPictureTranscoder()
        )
        // The decoder goes under the "legacy_append" bucket name, with InputStream as its source
        // type and g_2 as its result type.
        registry.d(
            "legacy_append", InputStream::class.java,
            g_2::class.java, SvgStreamDecoder()
        )
    }
}

/*
 * Sets up the texture currently bound to its GlTexture's target: nearest filtering when minifying,
 * linear when magnifying, and edge clamping on both axes.
 */
package app.gl.texture

import android.opengl.GLES20
import glutil.EglUtils

class TextureInitializer(
    private val texture: GlTexture,
    private val internalFormat: Int?,
) : () -> Unit {
    /**
     * The glTexParameter calls act on whatever texture is bound to the target, so the caller must
     * bind first, as GlTexture does.
     */
    override fun invoke() {
        // Allocate texture storage only when size, format and type are all known.
        if (texture.width != null && texture.height != null && texture.format != null) {
            // Storage also needs internalFormat and the texture's type; if either is null, nothing
            // is allocated and only the parameters below are set.
            internalFormat?.let { format ->
                texture.type?.let { type ->
                    GLES20.glTexImage2D(
                        texture.target, 0, format,
                        texture.width, texture.height, 0,
                        texture.format, type, null
                    )
                }
            }
        }
        GLES20.glTexParameterf(
            texture.target,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )
        GLES20.glTexParameterf(
            texture.target,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameteri(
            texture.target,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            texture.target,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
        EglUtils.checkGlError("glTexParameter");

    }
}

/*
 * Wraps one OpenGL ES texture handle, either generated here or adopted from an existing id,
 * together with its texture unit and target. A generated texture is bound, given its parameters by
 * TextureInitializer, then unbound, while an adopted id is used as is.
 */
package app.gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import glutil.EglUtils

class GlTexture(
    val activeUnit: Int = GLES20.GL_TEXTURE0,
    val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    textureId: Int? = null,
) {
    val textureId: Int
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    init {
        if (textureId == null) {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            EglUtils.checkGlError("glGenTextures")
            this.textureId = textures[0]
        }
        else {
            this.textureId = textureId
        }
        // A newly generated texture gets its parameters set up once.
        if (textureId == null) {
            val initializer = TextureInitializer(this, null)
            bind()
            initializer.invoke()
            unbind()
        }
    }

    fun bind() {
        GLES20.glActiveTexture(activeUnit)
        GLES20.glBindTexture(target, textureId)
        EglUtils.checkGlError("bind");
    }

    fun unbind() {
        GLES20.glBindTexture(target, 0)
        // Unbinding also resets the active unit to GL_TEXTURE0, so later work on another unit must
        // call bind again first.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        EglUtils.checkGlError("unbind")
    }
}

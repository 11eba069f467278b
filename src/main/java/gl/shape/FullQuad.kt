/*
 * Draws a quad spanning clip space from -1 to 1 on both axes, from a native float buffer filled
 * once.
 */
package gl.shape

import android.opengl.GLES20
import app.gl.buffers.NativeBuffers
import java.nio.FloatBuffer
import gl.core.EglUtils

class FullQuad: CoordinateShape() {
    private var vertexBuffer: FloatBuffer

    init {
        vertexBuffer = NativeBuffers.allocateFloatBuffer(QUAD_VERTICES.size).apply {
            put(QUAD_VERTICES)
            // After put, clear() rewinds the position to 0 so GL reads from the first coordinate,
            // and the limit becomes the capacity that draw uses.
            clear()
        }
    }

    override fun getVertexBuffer() = vertexBuffer

    override fun draw() {
        EglUtils.trace("glDrawArrays start")
        // limit / coordsPerVertex, e.g. 8 / 2 = 4 vertices, forms two triangles as a strip.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0,
            vertexBuffer.limit() / coordsPerVertex
        )
        EglUtils.trace("glDrawArrays end")
    }

    companion object {
        @Deprecated("")
        private val QUAD_VERTICES = floatArrayOf(
            -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f
        )
    }
}

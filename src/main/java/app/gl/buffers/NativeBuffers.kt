/*
 * Allocates direct float buffers in native byte order. Each float takes four bytes, so 10 floats
 * reserve 40 bytes.
 */
package app.gl.buffers

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object NativeBuffers {
    /** Allocates a direct, native-ordered buffer holding [floatCount] floats. */
    @JvmStatic
    fun allocateFloatBuffer(floatCount: Int): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(floatCount * 4)
            .order(ByteOrder.nativeOrder())
        (buffer as Buffer).limit(buffer.capacity())
        return buffer.asFloatBuffer()
    }
}

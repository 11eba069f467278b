/*
 * Captures the frame on the current EGL surface. saveBitmap checks that this target's context and
 * draw surface are current, and takes the size from the cached values or queries EGL for it. It
 * then reads RGBA pixels with glReadPixels, copies them into an ARGB_8888 bitmap and compresses it
 * to the stream at quality 90.
 */
package render.egl

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import render.egl.core.Egl
import render.egl.core.EglDisplayHolder
import render.egl.handles.EglConstants
import render.egl.handles.EglContext
import render.egl.handles.EglSurface

/**
 * Reads pixel data from the target surface into a bitmap on save request.
 */
abstract class BitmapReader (core: EglDisplayHolder,surface: EglSurface)
    : EglRenderTarget(core,surface)
 {

    /**
     * Saves the current frame to [stream] in the given format.
     */
    fun saveBitmap(stream: OutputStream,compressFormat:Bitmap.CompressFormat) {
        // The caller must have made this target current on the calling thread; otherwise it throws
        // rather than reading some other surface.
        if (core.context != EglContext(EGL14.eglGetCurrentContext()) ||
            surface != EglSurface(EGL14.eglGetCurrentSurface(EglConstants.eglDraw))) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }

        // A negative cache means the size is unknown, so EGL is queried: a cachedWidth of -1
        // triggers the query, while 0 is used as it is.
        val width = cachedWidth.takeIf { it >= 0 } ?: IntArray(1).let { temp ->
            EGL14.eglQuerySurface(
                core.display.handle, surface.handle,
                EglConstants.attribWidth, temp, 0
            )
            temp[0]
        }

        val height = cachedHeight.takeIf { it >= 0 } ?: IntArray(1).let { temp ->
            EGL14.eglQuerySurface(
                core.display.handle, surface.handle,
                EglConstants.attribHeight, temp, 0
            )
            temp[0]
        }
        // Four bytes per pixel, so a 1080x1920 surface needs 8,294,400 bytes.
        val pixelBuf = ByteBuffer.allocateDirect(width * height * 4)
        pixelBuf.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf)
        Egl.checkError("glReadPixels")
        pixelBuf.rewind()
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            copyPixelsFromBuffer(pixelBuf)
        }
        bmp.compress(compressFormat, 90, stream)
        bmp.recycle()
    }
}

package render.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.view.Surface
import render.egl.core.EglDisplayHolder
import render.egl.handles.EglConstants

/**
 * EGL window surface.
 *
 *
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
open class WindowRenderTarget : BitmapReader {

    var nativeSurface: Surface? = null
    var releaseSurface:Boolean =false

    /**
     * A SurfaceTexture target keeps no nativeSurface, so release frees only the EGL surface.
     */
    constructor(core: EglDisplayHolder,texture: SurfaceTexture) : super(core,core.createTextureSurface(texture))
    /**
     * release says whether this object owns surface and must free it in release().
     */
    constructor(core: EglDisplayHolder,surface: Surface,release: Boolean) : super(core,core.createSurface(surface)){
            nativeSurface = surface
            releaseSurface = release
        }

    /**
     * Releases any resources associated with the surface and clears the references to them.
     */
    open fun release(){
        EGL14.eglDestroySurface(core.display.handle, surface.handle)
        // Clear the handle and the cached size so no stale values are used afterwards.
        surface = EglConstants.noSurface
        cachedWidth = -1
        cachedHeight = -1

        // Only an owned Surface is released, and a borrowed one stays with its owner.
        if (releaseSurface) {
            nativeSurface?.release()
            nativeSurface = null
        }
    }
}

package render.egl

import android.opengl.EGL14
import render.egl.core.EglDisplayHolder
import render.egl.handles.EglSurface

/**
 * Base class for rendering to an [EglSurface] using an EGL context.
 */
open class EglRenderTarget(var core: EglDisplayHolder,var surface: EglSurface){

    // Cached output dimensions; negative when not known.
    var cachedWidth: Int = -1
    var cachedHeight: Int = -1

    /**
     * Makes our EGL context and surface current.
     */
    fun makeCurrent(){
        // The one surface serves as both draw and read target, and a false return from EGL becomes
        // an exception.
        if (!EGL14.eglMakeCurrent(core.display.handle, surface.handle, surface.handle, core.context.handle)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }
}

/*
 * Creates an EGL window surface for an Android Surface during construction, using the display and
 * config of the EglCore, and passes it to EglSurfaceBase.
 */
package render.egl

import android.opengl.EGL14
import android.view.Surface
import gl.EglCore
import gl.GlErrorChecker

open class EglWindowSurface(
    eglCore: EglCore,
    var surface: Surface,
    var releaseSurface: Boolean
) : EglSurfaceBase(
    eglCore,
    // creates the EGL window surface with an empty attribute list
    EGL14.eglCreateWindowSurface(eglCore.eglDisplay, eglCore.eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0).also {
        GlErrorChecker.checkEglError("eglCreateWindowSurface")
        /**
         * A null result aborts construction with a RuntimeException, so the base class never
         * receives null.
         */
        if (it == null) {
            throw RuntimeException("surface was null")
        }
    }
)

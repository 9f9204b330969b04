/*
 * Abstract holder that pairs an EglCore with an EGL surface; subclasses supply both.
 */
package render.egl

import android.opengl.EGLSurface
import gl.EglCore

abstract class EglSurfaceBase(
    var eglCore: EglCore,
    var eglSurface: EGLSurface
)

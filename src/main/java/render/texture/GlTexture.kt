package render.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import gl.GlErrorChecker

/**
 * Must be constructed on a thread with a current GL context, because init issues GL calls.
 */
class GlTexture(
    private val activeUnit: Int = GLES20.GL_TEXTURE0,  // Default: GL_TEXTURE0
    private val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,  // Default: External OES texture
    storageFormat: Int?,  // Not used during initialization
) {

    /**
     * The ID of the generated OpenGL texture.
     */
    val textureId: Int

    init {
        // Create a new OpenGL texture and store its ID.
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GlErrorChecker.checkGlError("glGenTextures")
        textureId = textures[0]
        // Texture parameters apply to whatever is bound to target on the active unit, so binding
        // must come first.
        bind()

        // Initialize texture parameters.
        // No size or format is passed here, so no storage is allocated.
        val width: Int? = null
        val height: Int? = null
        val internalFormat: Int? = null

        if (width != null && height != null && internalFormat != null) {
            // Allocate storage for the texture.
            GLES20.glTexImage2D(
                target,
                0,
                internalFormat,
                width,
                height,
                0,
                internalFormat,
                GLES20.GL_UNSIGNED_BYTE,
                null
            )
        }

        // Set filtering and wrapping parameters.
        GLES20.glTexParameterf(
            target,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )

        // Neither filter uses mipmaps, so the texture is complete without mipmap levels.
        GLES20.glTexParameterf(
            target,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )

        // External OES textures accept only CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE
        )

        GLES20.glTexParameteri(
            target,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE
        )
        GlErrorChecker.checkGlError("glTexParameter")

        // Leaves GL_TEXTURE0 active, not activeUnit.
        unbind()
    }

    /**
     * Bind the texture for use in OpenGL rendering.
     */
    fun bind() {
        GLES20.glActiveTexture(activeUnit)
        GLES20.glBindTexture(target, textureId)
        GlErrorChecker.checkGlError("bind")
    }

    /**
     * Unbind the texture.
     */
    fun unbind() {
        // Clears the binding on the currently active unit, so call this while activeUnit is still
        // active.
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlErrorChecker.checkGlError("unbind")
    }
}

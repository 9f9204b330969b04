package app.camera

/**
 * The camera screen has no state to render; this single instance stands for it.
 */
object CameraViewState

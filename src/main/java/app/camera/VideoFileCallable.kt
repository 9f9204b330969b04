package app.camera

import android.app.Activity
import java.io.File
import java.util.concurrent.Callable

/**
 * Hands on the recorded video; fails when the camera wrote no file.
 */
class VideoFileCallable(private val file: File, private val activity: Activity) : Callable<Any> {
    override fun call(): Any {
        if (!file.exists()) throw java.io.FileNotFoundException(file.absolutePath)
        return file
    }
}

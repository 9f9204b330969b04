/*
 * Helpers that start screens from a fragment: media viewers, a square image crop and the home
 * screen. Each screen gets its input as intent extras under plain string keys. The crop is started
 * for a result, so the caller must handle the cropped file in its activity-result callback, using
 * the same request code. The fragment must be attached, because contexts and colours are read
 * through requireContext.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCropActivity
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.viewers.imageViewer.ImageViewerActivity
import de.selreria.app.presentation.home.viewers.videoViewer.VideoViewerActivity
import java.io.File

fun Fragment.openMediaViewer(url: String?, type: Int) {
    // Type 2 opens the video viewer with one path; any other value opens the image viewer on a
    // one-element array at position 0.
    if (type == 2) {
        val intent = Intent(context, VideoViewerActivity::class.java)
        intent.putExtra("video_path", url)
        startActivity(intent)
    } else {
        val intent = Intent(requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("images_path", arrayOf(url))
        intent.putExtra("current_position", 0)
        startActivity(intent)
    }
}

fun Fragment.startImageCrop(file: File, requestCode: Int) {
    val inputUri = Uri.fromFile(file)
    // The output file sits in the app's cache directory and is named by the current time in
    // milliseconds, so each crop writes a new file.
    val destinationUri = Uri.fromFile(File(requireContext().cacheDir, "marry_me_${System.currentTimeMillis()}.png"))
    val options = Bundle().apply {
        putInt("com.yalantis.ucrop.CompressionQuality", 80)
        putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(requireContext(), R.color.white))
        putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(requireContext(), R.color.white))
        putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        putBoolean("com.yalantis.ucrop.HideBottomControls", true)
    }
    val intent = Intent()
    val extras = Bundle().apply {
        putParcelable("com.yalantis.ucrop.InputUri", inputUri)
        putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
        putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
        // The options are merged into the same bundle as the URIs, so the crop screen reads them
        // all from its intent extras.
        putAll(options)
    }
    intent.setClass(requireContext(), UCropActivity::class.java)
    intent.putExtras(extras)
    startActivityForResult(intent, requestCode)
}

fun openImageViewer(fragment: Fragment, model: ShowFilesDataModel) {
    val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
    // A null file list gives a null array extra.
    intent.putExtra("images_path", model.files?.map { it.fileUrl }?.toTypedArray())
    intent.putExtra("current_position", model.currentPosition)
    fragment.startActivity(intent)
}

fun createHomeIntent(context: Context): Intent {
    return Intent(context, HomeActivity::class.java)
}

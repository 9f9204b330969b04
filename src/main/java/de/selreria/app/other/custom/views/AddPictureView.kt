/*
 * A card view for one picture or video slot with trash and play icons, mirroring what it shows in
 * its own fileModel. setViewType picks the placeholder drawable and decides whether the play icon
 * appears. setImageFile and setVideoFile then fill the slot, each calling resetFile first. Taps on
 * the picture or trash icon hand fileModel and the current type to the registered listeners. For a
 * local video, one frame is pulled, scaled to at most 512 pixels on its longest side, saved as a
 * PNG in the cache directory and shown as the thumbnail.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import de.selreria.app.R
import de.selreria.app.domain.models.entities.FileModel
import app.ui.clearImage
import app.ui.loadFileImage
import app.ui.loadLocalImage
import kotlinx.android.synthetic.main.view_add_picture.view.*
import app.ui.gone
import app.ui.visible
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

class AddPictureView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {

    /**
     * Starts at 0; setViewType changes it, and both listeners receive it as their position
     * argument.
     */
    private var viewType  = DEFAULT_VIEW_TYPE

    /**
     * One FileModel for the view's whole life; resetFile clears it in place rather than replacing
     * it.
     */
    val fileModel = FileModel()

    private var onClearFileListener  : ((model: FileModel, position: Int)  -> Unit)? = null
    private var onSelectFileListener : ((model: FileModel, position: Int)  -> Unit)? = null

    fun setOnClearFileListener(listener: (model: FileModel, position: Int) -> Unit) {
        onClearFileListener = listener
    }

    fun setOnSelectFileListener(listener: (model: FileModel, position: Int) -> Unit) {
        onSelectFileListener = listener
    }

    init {
        LayoutInflater.from(this.context).inflate(R.layout.view_add_picture, this)
        // ColorDrawable(0) is fully transparent, so the card draws no background colour of its
        // own.
        background = ColorDrawable(0)

        // Clearing and selecting report the view's type (2 for the video slot, see setViewType).
        ivTrash.setOnClickListener { this.onClearFileListener?.invoke(fileModel, viewType) }

        ivPicture.setOnClickListener { onSelectFileListener?.invoke(fileModel, viewType) }
    }

    //--------------Utils-----------------------------
    fun resetFile() {
        // Every setter calls this first, so with a null argument the slot ends up empty instead of
        // keeping old content.
        fileModel.clear()
        ivPicture.clearImage()
        ivTrash.gone()
        ivPlay.gone()
    }

    /**
     * Types 0 and 1 show only the trash icon and the picture; the play icon stays hidden.
     */
    fun showControls() {
        ivTrash.visible()
        ivPicture.visible()
        // 2 is the video type
        if (viewType == 2) ivPlay.visible()
    }

    fun setImageFile(model: FileModel?) {
        resetFile()
        model?.let {
            fileModel.setFileWithServer(model)
            showControls()
            ivPicture.loadLocalImage(model.thumbFileUrl)
        }
    }

    fun setImageFile(file: File?) {
        resetFile()
        file?.let {
            fileModel.setFileWithMemory(it)
            showControls()
            ivPicture.loadFileImage(it)
        }
    }

    fun setVideoFile(model: FileModel?) {
        resetFile()
        model?.let {
            fileModel.setFileWithServer(model)
            showControls()
            ivPicture.loadLocalImage(model.thumbFileUrl)
        }
    }

    fun setVideoFile(file: File?) {
        resetFile()
        file?.let {
            // Controls show even if no frame can be read, but fileModel is only filled once a
            // thumbnail bitmap exists.
            showControls()

            val path = it.absolutePath
            var bitmap: Bitmap? = null
            val mmr = MediaMetadataRetriever()

            try {
                mmr.setDataSource(path)
                // A negative time lets the retriever return any frame it considers representative.
                bitmap = mmr.getFrameAtTime(-1)
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            } finally {
                try {
                    // Runs in finally so the retriever is freed even when reading the frame
                    // failed.
                    mmr.release()
                } catch (e: RuntimeException) {
                    // Ignore failures while cleaning up.
                }
            }

            bitmap?.run {
                val bitmapWidth   = width
                val bitmapHeight  = height
                val biggestSide  = Math.max(bitmapWidth, bitmapHeight)

                // Example: a 1920x1080 frame gives scale 512/1920 ≈ 0.267 and becomes 512x288;
                // frames up to 512 stay unscaled.
                if(biggestSide > 512){
                    val scale = 512 / biggestSide.toFloat()
                    bitmap = Bitmap.createScaledBitmap(
                        this,
                        Math.round(bitmapWidth * scale),
                        Math.round(bitmapHeight * scale),
                        true
                    )
                }
            }

            if(bitmap != null) {
                // The name is fixed, so each video reuses this cache file and the stream below
                // overwrites its contents.
                val thumbFile = File(context.cacheDir, "profile_video_thumb_file.png")
                thumbFile.createNewFile()

                val bos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                val bitmapData = bos.toByteArray()
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(thumbFile)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                try {
                    fos!!.write(bitmapData)
                    fos.flush()
                    fos.close()
                }catch (e: IOException) {
                    e.printStackTrace()
                }
                // Hands fileModel the video together with its generated thumbnail.
                fileModel.setFileWithMemory(file, thumbFile)
                ivPicture.loadFileImage(thumbFile)
            }
        }
    }

    fun setViewType(type: Int): Unit {
        viewType = type
        ivPicture.run {
            // Types 0 and 1 pick image placeholders; any other value, 2 included, picks the video
            // placeholder.
            val drawable = resources.getDrawable(
                when(viewType) {
                    0    -> R.drawable.upload_photo_placeholder
                    1    -> R.drawable.match_user_placeholder
                    else -> R.drawable.upload_video_5_sekunden
                }, null
            )

            // Put the drawable into the placeholder layer of the hierarchy
            if (drawable == null) hierarchy.setPlaceholderImage(null)
            else hierarchy.setPlaceholderImage(drawable)
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}

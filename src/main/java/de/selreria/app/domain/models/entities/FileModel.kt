/*
 * Tracks one file slot backed either by a server record (id and fileUrl) or by a local File. An id
 * of -1 marks the local or empty state, and the setters return this for chaining.
 */
package de.selreria.app.domain.models.entities

import com.google.gson.annotations.SerializedName as b_2
import java.io.File

data class FileModel(
    var id: Int = -1,
    @b_2("content_type")
    var contentType: Int? = null,
    @b_2("file_url")
    var fileUrl: String? = null,
    @b_2("slot_index")
    var slotIndex: Int? = null,
    @b_2("thumb_file_url")
    var thumbFileUrl: String? = null,
    var file: File? = null,
    var thumbFile: File? = null,
) {
    /**
     * Copies the server fields and nulls the local file, so whether the file exists depends only
     * on id and fileUrl. thumbFile is left unchanged.
     */
    fun setFileWithServer(model: FileModel) = apply {
        id = model.id
        contentType = model.contentType
        fileUrl = model.fileUrl
        slotIndex = model.slotIndex
        thumbFileUrl = model.thumbFileUrl
        file = null
    }

    /**
     * Resets id and fileUrl so the model counts as created locally; contentType and slotIndex stay
     * as they were.
     */
    fun setFileWithMemory(file: File, thumbFile: File? = null) = apply {
        this.id = -1
        this.fileUrl = null
        this.file = file
        this.thumbFile = thumbFile
    }

    fun setSlotIndex(i: Int) = apply {
        slotIndex = i
    }

    private fun isFileCreated(): Boolean {
        return id == -1 && file != null
    }

    private fun isFileDownloaded(): Boolean {
        return id != -1 && fileUrl != null
    }

    fun isFileExist(): Boolean {
        return isFileDownloaded() || isFileCreated()
    }

    /**
     * Returns 0 only when contentType is 0; null or any other value, such as 1, returns 2.
     */
    fun getViewType() =
        if (contentType == null || contentType != 0) 2 else 0

    /**
     * Clears every field except thumbFile.
     */
    fun clear() {
        id = -1
        contentType = null
        fileUrl = null
        slotIndex = null
        thumbFileUrl = null
        file = null
    }
}

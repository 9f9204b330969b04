/*
 * Dialog click listener that picks an image source: item 0 opens the camera, item 1 the gallery,
 * and any other index does nothing.
 */
package app.chat

import android.content.DialogInterface
import de.selreria.app.presentation.home.chat.ChatFragment

class ImagePickerDialogListener(
    private val fragment: ChatFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        when (which) {
            0 -> fragment.easyImage.openCamera(fragment, 100)
            1 -> fragment.easyImage.openGallery(fragment, 100)
        }
    }
}

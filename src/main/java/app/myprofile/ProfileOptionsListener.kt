/*
 * Dialog callback for choosing a picture slot's source: button 0 opens the camera and 1 the
 * gallery, both through the fragment's easyImage cast to ProfileActionHandler.
 */
package app.myprofile

import android.content.DialogInterface
import com.app3null.easyimage.EasyImage as ProfileActionHandler
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment

internal class ProfileOptionsListener(val fragment: MyProfileFragment, val position: Int) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // The slot position is forwarded with each request, and any other button index does
        // nothing.
        when (which) {
            0 -> (fragment.easyImage as ProfileActionHandler).openCamera(fragment, position)
            1 -> (fragment.easyImage as ProfileActionHandler).openGallery(fragment, position)
            else -> {}
        }
    }
}

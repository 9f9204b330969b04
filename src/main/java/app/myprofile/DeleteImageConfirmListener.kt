/*
 * Dialog button callback that asks the profile fragment's view model to delete the captured image
 * file, whichever button index it receives.
 */
package app.myprofile

import android.content.DialogInterface
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment

internal class DeleteImageConfirmListener(val fragment: MyProfileFragment, val file: FileModel) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.getViewModel().deleteFile(file)
    }
}

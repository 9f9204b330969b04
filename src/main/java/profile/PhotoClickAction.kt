package profile

import app.ui.openImageViewer
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment

/**
 * A photo tapped on a user's profile: the image viewer opens at that photo. The empty
 * placeholder page (no file) opens nothing.
 */
class PhotoClickAction(private val fragment: UserProfileFragment) : (Int, List<FileModel>) -> Unit {
    override fun invoke(position: Int, files: List<FileModel>) {
        if (files[position].isFileExist()) {
            openImageViewer(fragment, ShowFilesDataModel(position, files))
        }
    }
}

package app.myprofile

import app.common.Resource
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.UserModel

/**
 * Immutable state for the my-profile screen: the current user plus loader, error, intro, dialog,
 * deletion and navigation signals, each wrapped in Resource. Every field defaults to null, so
 * MyProfileViewState() is the empty state that createInitialState returns. As a data class it gets
 * copy and equals, so a change can be written as a copy with one field replaced.
 */
data class MyProfileViewState(val userModel: UserModel? = null,
                              val showLoader: Resource<Boolean>? = null,
                              val showError: Resource<Throwable>? = null,
                              val showMyProfileIntro: Resource<Boolean>? = null,
                              val showClearImageDialog: Resource<FileModel>? = null,
                              val showClearVideoDialog: Resource<FileModel>? = null,
                              val successDeleteFile: Resource<FileModel>? = null,
                              val goToEditAboutMeDialog: Resource<Boolean>? = null,
                              val goToEditGenderDialog: Resource<Boolean>? = null,
                              val goToEditLocationDialog: Resource<Boolean>? = null,
                              val goToEditAppearanceDialog: Resource<Boolean>? = null,
                              val goToEditTagsScreen: Resource<Boolean>? = null)

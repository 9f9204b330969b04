package app.myprofile

import app.resource.Resource
import de.selreria.app.domain.models.entities.UserModel

/**
 * Every field defaults to null, so the initial state holds no user and no pending dialog, loader
 * or error.
 */
data class MyProfileViewState(val userModel: UserModel? = null,
                              val showLoader: Resource? = null,
                              val showError: Resource? = null,
                              val showMyProfileIntro: Resource? = null,
                              val showClearImageDialog: Resource? = null,
                              val showClearVideoDialog: Resource? = null,
                              val successDeleteFile: Resource? = null,
                              val goToEditAboutMeDialog: Resource? = null,
                              val goToEditGenderDialog: Resource? = null,
                              val goToEditLocationDialog: Resource? = null,
                              val goToEditAppearanceDialog: Resource? = null,
                              val goToEditTagsScreen: Resource? = null)

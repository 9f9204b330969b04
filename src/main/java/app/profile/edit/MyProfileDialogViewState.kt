/*
 * State for the profile edit dialog: the user and body-type data plus loader, error, close and
 * premium-dialog signals, each wrapped in Resource and null until set.
 */
package app.profile.edit

import app.common.Resource
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.UserModel

data class MyProfileDialogViewState(
    val userModel: Resource<UserModel>? = null,
    val bodies: Resource<List<BodyModel>>? = null,

    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val closeDialog: Resource<Boolean>? = null,
    val showPremiumItemsDialog: Resource<Boolean>? = null
)

package app.profile.edit

import app.common.Resource

/**
 * Every field starts null until a consumer sets it.
 */
data class MyProfileDialogViewState(
    val userModel: Resource? = null,
    val bodies: Resource? = null,

    val showLoader: Resource? = null,
    val showError: Resource? = null,
    val closeDialog: Resource? = null,
    val showPremiumItemsDialog: Resource? = null
)

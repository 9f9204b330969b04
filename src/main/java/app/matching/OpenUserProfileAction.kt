package app.matching

import app.reducers.ProfileReducer
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.home.matching.MatchingFragment
import app.ui.getMainFileUrl
import kotlin.jvm.internal.Lambda

class OpenUserProfileAction(
    @JvmField val fragment: MatchingFragment
) : Lambda<Unit>(1), (UserModel) -> Unit {

    /**
     * Carries the user's id plus the URL from getMainFileUrl as profileImageUrl. No other
     * UserModel fields are passed.
     */
    override fun invoke(user: UserModel) {
        fragment.getViewModel().applyAction(
            ProfileReducer(
                GetUserProfileDataModel(
                    userId = user.id,
                    profileImageUrl = user.profileFiles.getMainFileUrl()
                ),
                3
            )
        )
    }
}

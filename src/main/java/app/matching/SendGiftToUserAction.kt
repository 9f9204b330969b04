/*
 * Callback taking the chosen UserModel that applies a SendGiftAction with the value 1 to the
 * matching fragment's view model. Only the user's id goes into SendGiftUserDataModel; no other
 * user fields are passed.
 */
package app.matching

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.home.matching.MatchingFragment
import app.state.SendGiftAction
import kotlin.jvm.internal.Lambda

class SendGiftToUserAction(
    @JvmField val fragment: MatchingFragment
) : Lambda<Unit>(1), (UserModel) -> Unit {

    override fun invoke(user: UserModel) {
        val viewModel = fragment.getViewModel()
        viewModel.applyAction(SendGiftAction(SendGiftUserDataModel(userId = user.id), 1))
    }
}

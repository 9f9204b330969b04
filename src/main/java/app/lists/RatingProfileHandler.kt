/*
 * Click handler that builds a GetUserProfileDataModel from the rated user's id and main file URL,
 * the constant 1 and the rating id. It applies that model to the view model through ProfileReducer
 * with 1.
 */
package app.lists

import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.presentation.home.lastReceivedScreens.gifts.GiftsListFragment
import app.reducers.ProfileReducer
import app.ui.getMainFileUrl

class RatingProfileHandler( private val fragment: GiftsListFragment) : (RatingModel) -> Unit {

    override fun invoke(rating: RatingModel) {

        val dataModel = with(rating.userModel) {
            GetUserProfileDataModel(
                id,
                profileFiles.getMainFileUrl(),
                1,
                rating.id
            )
        }

        fragment.viewModel.applyAction(ProfileReducer(dataModel, 1))

    }
}

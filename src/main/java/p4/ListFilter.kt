package p4

import app.ui.getMainFileUrl
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.functions.Function
import radar.reducers.SetUserProfileReducer

/**
 * Opens the profile of the rating's user once the subscription for a blurred rating was used,
 * the same way an unblurred rating opens it.
 */
object ListFilter : Function<RatingModel, StateReducer<*>> {
    override fun apply(ratingModel: RatingModel): StateReducer<*> = SetUserProfileReducer(
        GetUserProfileDataModel(
            userId = ratingModel.userModel.id,
            profileImageUrl = ratingModel.userModel.profileFiles.getMainFileUrl(),
            recordType = 1,
            recordId = ratingModel.id
        )
    )
}

package radar

import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.GetRadarUsersDataModel
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import reducers.FlagReducer

/**
 * The current user → the radar search around the user's location within [radius]; the users
 * found go into RadarViewState.groupedUsers, one radar point per place (gender 2 when a place
 * holds both). A user without a profile photo gets the add-a-photo placeholder instead of a search.
 */
class RadarUsersFunction(private val viewModel: RadarViewModel, private val radius: Int) :
    Function<UserModel, ObservableSource<Any>> {
    override fun apply(user: UserModel): ObservableSource<Any> =
        if (user.isEmptyProfilePhoto) Observable.just<Any>(FlagReducer(1))
        else viewModel.getRadarUsersUseCase.execute(
            GetRadarUsersDataModel(radius, user.latitude, user.longitude, user.getPlace()?.placeName)
        ).map<Any> { users ->
            GroupedUsersAction(users.groupBy { it.placeId }.values.map { place ->
                val first = place.first()
                GroupedRadarItemModel(first.placeId, first.distance, first.latitude, first.longitude,
                    place.map { it.gender }.distinct().singleOrNull() ?: 2, place)
            })
        }

    /** Puts the radar result into the state. */
    class GroupedUsersAction(private val users: Any) : StateReducer<RadarViewState> {
        @Suppress("UNCHECKED_CAST")
        override fun reduce(oldState: RadarViewState): RadarViewState =
            oldState.copy(groupedUsers = Resource(users as List<GroupedRadarItemModel>))
    }
}

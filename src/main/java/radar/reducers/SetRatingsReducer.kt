/*
 * Reducer for the likes-list state that replaces likes with a Resource wrapping the given ratings.
 * copy carries every other field over unchanged from the old state.
 */
package radar.reducers

import app.likes.LikesListViewState
import app.viewmodel.StateReducer
import app.common.Resource
import de.selreria.app.domain.models.entities.RatingModel

class SetRatingsReducer(private val ratings: List<RatingModel>): StateReducer<LikesListViewState>{
    override fun reduce(oldState: LikesListViewState): LikesListViewState {
        return oldState.copy(likes = Resource(ratings))
    }
}

package rating

import app.common.Resource
import app.lists.GiftsListViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.RatingModel

/**
 * Puts a loaded page of received gifts (ratings) into the gifts list state; an empty list means
 * no further page exists.
 */
class RatingsUpdate(val ratings: List<RatingModel>) : StateReducer<GiftsListViewState> {
    override fun reduce(oldState: GiftsListViewState): GiftsListViewState =
        oldState.copy(gifts = Resource(ratings))
}

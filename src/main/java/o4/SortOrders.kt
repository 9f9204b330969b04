package o4

import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.functions.Function
import radar.reducers.SetRatingsReducer

/**
 * Turns a loaded likes page into the reducer that puts it into the likes list state.
 */
object SortOrders : Function<List<RatingModel>, StateReducer<*>> {
    override fun apply(ratings: List<RatingModel>): StateReducer<*> = SetRatingsReducer(ratings)
}

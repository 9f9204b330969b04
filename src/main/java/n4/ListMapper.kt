package n4

import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.functions.Function

/**
 * A failed likes page reads as an empty page (LikesListViewModel.fetchLikes).
 */
object ListMapper : Function<Throwable, List<RatingModel>> {
    override fun apply(error: Throwable): List<RatingModel> = emptyList()
}

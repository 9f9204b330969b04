/*
 * FastAdapter item-click callback for the likes list. It records the clicked rating in the
 * fragment's pendingRating, then passes it to the view model's onRatingClicked. It returns false,
 * leaving the click unconsumed.
 */
package app.likes

import android.view.View
import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment
import com.mikepenz.fastadapter.IAdapter
import app.blocking.RatingItem2

class LikeItemClickHandler(private val fragment: LikesListFragment) :
    Function4<View?, IAdapter<RatingItem2>, RatingItem2, Int, Boolean> {
    override fun invoke(
        view: View?,
        holder: IAdapter<RatingItem2>,
        item: RatingItem2,
        position: Int
    ): Boolean {
        fragment.pendingRating = item.rating
        fragment.viewModel.onRatingClicked(item.rating)
        return false
    }
}

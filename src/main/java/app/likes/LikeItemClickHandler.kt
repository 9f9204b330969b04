package app.likes

import android.view.View
import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment
import app.ui.ConversationViewHolder
import app.blocking.RatingItem2
import kotlin.jvm.functions.Function4

class LikeItemClickHandler(private val fragment: LikesListFragment) :
    Function4<View?, ConversationViewHolder, RatingItem2, Int, Boolean> {
    override fun invoke(
        view: View?,
        holder: ConversationViewHolder,
        item: RatingItem2,
        position: Int
    ): Boolean {
        // The fragment keeps the clicked rating before the view model handles it; view, holder and
        // position are unused.
        fragment.selectedRating = item.rating
        fragment.viewModel.onRatingClicked(item.rating)
        return false
    }
}

package app.likes

import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment
import ta.BaseGiftsLoader

class LikesPagingCallback(private val fragment: LikesListFragment) : BaseGiftsLoader() {
    /**
     * The page number is ignored; the view model keeps its own page counter.
     */
    override fun loadPage(page: Int) {
        fragment.viewModel.fetchLikes()
    }
}

/*
 * Endless-scroll listener that requests the next likes page through the fragment's view model. It
 * ignores the page argument, since the view model tracks paging itself.
 */
package app.likes

import de.selreria.app.presentation.home.lastReceivedScreens.likes.LikesListFragment
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as BaseGiftsLoader

class LikesPagingCallback(private val fragment: LikesListFragment) : BaseGiftsLoader() {
    override fun onLoadMore(page: Int) {
        fragment.viewModel.fetchLikes()
    }
}

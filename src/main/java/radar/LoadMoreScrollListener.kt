/*
 * Scroll callback that appends the next page of users to the fragment's adapter. It reads and
 * advances the paging state in the fragment's stateHolder, which RadarBundleListener resets on
 * each point click.
 */
package radar

import app.blocking.RadarUserItem
import app.util.Logger
import de.selreria.app.presentation.home.radar.RadarFragment

class LoadMoreScrollListener(private val fragment: RadarFragment): com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener(){

    override fun onLoadMore(currentPage: Int) {
        val stateHolder = fragment.stateHolder
        if (stateHolder.endReached) return
        val users = stateHolder.users
        if (users != null) {
            // Moves the page window forward by 100 users and clamps it to the end of the list
            stateHolder.skip += 100
            stateHolder.take += 100
            // With 250 users, the first call gives skip 100 and take 200 and adds items 100 to
            // 199. The second gives skip 200 and take 300, which is clamped to 250 and sets
            // endReached, adding items 200 to 249.
            if (stateHolder.take >= users.size) {
                stateHolder.take = users.size
                stateHolder.endReached = true
            }
            Logger.d("onLoadMore: $currentPage, skip: ${stateHolder.skip}, take: ${stateHolder.take}")
            fragment.adapter!!.add(
                users.subList(stateHolder.skip, stateHolder.take).map { userModel ->
                    RadarUserItem(userModel)
                }
            )
        }
    }

}

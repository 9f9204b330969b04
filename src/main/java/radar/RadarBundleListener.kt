/*
 * Handles a click on a grouped radar point. It clears the adapter, resets the fragment's paging
 * state to the clicked group's users, shows the first page of up to 100 users, and swaps in a
 * fresh LoadMoreScrollListener on the rvRadarUsers list. The old listener is removed before the
 * new one is added, so each click leaves one load-more listener from this path attached.
 */
package radar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blocking.RadarUserItem
import app.util.Logger
import app.radar.RadarPointView
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import de.selreria.app.presentation.home.radar.RadarFragment

class RadarBundleListener(private val fragment: RadarFragment): RadarPointView.OnRadarPointClickListener{

    override fun onPointClick(bundle: GroupedRadarItemModel) {
        fragment.let { radarFragment ->
            radarFragment.adapter!!.clearItems()

            // The reset has to happen before the first page is added and before the new listener
            // is attached, because LoadMoreScrollListener reads skip, take and endReached from
            // this same stateHolder.
            radarFragment.stateHolder.let { stateHolder ->
                stateHolder.take = 100
                stateHolder.skip = 0
                stateHolder.endReached = false
                stateHolder.users = bundle.users

                Logger.d("bundle radar users: ${stateHolder.users?.size}")

                radarFragment.scrollListener?.let {
                    (radarFragment.view?.findViewById<View>(R.id.rvRadarUsers) as RecyclerView).removeOnScrollListener(
                        it
                    )
                }

                stateHolder.users?.let { users ->
                    val take = if (stateHolder.take >= users.size) {
                        stateHolder.take = users.size
                        stateHolder.endReached = true
                        stateHolder.take
                    } else {
                        stateHolder.take
                    }
                    Logger.d("skip: ${stateHolder.skip}, take: $take")
                    radarFragment.adapter!!.add(
                        users.subList(stateHolder.skip, take).map { userModel ->
                            RadarUserItem(userModel)
                        }
                    )
                }

                radarFragment.scrollListener = LoadMoreScrollListener(radarFragment)
                (radarFragment.view?.findViewById<View>(R.id.rvRadarUsers) as RecyclerView)
                    .addOnScrollListener(radarFragment.scrollListener!!)
            }
        }
    }

}

/*
 * Four-argument click callback that ignores the view, adapter, item and position it receives and
 * passes the click on to the wrapped DashboardItemView's own listener.
 */
package app.ui.components

import android.view.View
import de.selreria.app.other.custom.views.DashboardItemView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter as c_2
import com.mikepenz.fastadapter.IItem as l_2

class DashboardItemClickAction(val itemView: DashboardItemView) : Function4<View?, c_2<l_2<out RecyclerView.ViewHolder>>, l_2<out RecyclerView.ViewHolder>, Int, Boolean> {

    override fun invoke(
        v: View?,
        holder: c_2<l_2<out RecyclerView.ViewHolder>>,
        item: l_2<out RecyclerView.ViewHolder>,
        position: Int
    ): Boolean {
        // The call is skipped when no listener is set, but true is returned either way.
        itemView.onClickListener?.onClick(itemView)
        return true
    }
}

package app.ui.components

import android.view.View
import de.selreria.app.other.custom.views.DashboardItemView
import la.c_2
import la.l_2

/**
 * Forwards the row click to the item view's own listener.
 */
class DashboardItemClickAction(val itemView: DashboardItemView) : Function4<View?, c_2, l_2, Int, Boolean> {

    override fun invoke(
        v: View?,
        holder: c_2,
        item: l_2,
        position: Int
    ): Boolean {
        itemView.onClickListener?.onClick(itemView)
        // Always reports the click as handled, even without a listener.
        return true
    }
}

package list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that creates its own holder inside parent.
 */
interface ExpandableItem<VH : RecyclerView.ViewHolder> {
    fun onCreateViewHolder(parent: ViewGroup): VH
}

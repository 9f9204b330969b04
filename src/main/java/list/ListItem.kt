package list

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a RecyclerView list: its id, selection and enabled state, and the callbacks of its
 * holder's life (bind, recycle, attach, detach).
 */
interface ListItem<VH : RecyclerView.ViewHolder> {
    fun getId(): Long
    fun setId(id: Long)
    fun setSelected(isSelected: Boolean)
    fun isEnabled(): Boolean
    fun isSelected(): Boolean
    fun onBindViewHolder(holder: VH, payloads: List<Any>)
    fun onViewRecycled(holder: VH)
    fun onFailedToRecycleView(holder: VH): Boolean
    fun onViewAttachedToWindow(holder: VH)
    fun onViewDetachedFromWindow(holder: VH)

    /** The item this one is nested under, if any. */
    fun getParentItem(): ExpandableItem<VH>?

    fun isExpandable(): Boolean
}

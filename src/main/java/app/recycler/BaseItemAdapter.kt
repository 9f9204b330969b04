package app.recycler

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import list.ExpandableItem
import list.ListItem

/**
 * BaseItemAdapter is the super class for all custom items.
 *
 * Implements default id using Long, and selected flag. Extend its properties as
 * required.
 */
abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder>: ListItem<VH> {

    /* Properties */
    private var id = -1L
    private var selected = false

    /* Methods */
    override fun getId(): Long = id
    override fun setId(id: Long) { this.id = id }

    /**
     * Setting ViewHolder itemView.selected to true/false.
     * UI responses to this must be supported in the custom layouts
     */
    override fun setSelected(isSelected: Boolean) {
        // The flag is only stored here and reaches the view on the next bind.
        selected = isSelected
    }

    override fun isEnabled() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of different runtime classes are never equal, even with the same id.
        if (javaClass != other?.javaClass) return false

        // Only layout based items are compared by id
        val that: BaseItemAdapter<*>? = other as? LayoutRecyclerAdapter<*>

        // Only LayoutRecyclerAdapter instances get past the cast. Two of them with the same id are
        // equal, including two that still hold the default -1.
        if (that == null || id != that.id) return false

        return true
    }

    /**
     * Matches equals, which depends only on the id.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun isSelected(): Boolean = selected

    /**
     * Overrides must call super so itemView.isSelected follows the stored flag.
     */
    @CallSuper
    override fun onBindViewHolder(holder: VH, payloads: List<Any>) {
        /*
            Manage selected state of itemView when binding ViewHolder
        */
        holder.itemView.isSelected = selected
    }

    override fun onViewRecycled(holder: VH) = Unit
    override fun onFailedToRecycleView(holder: VH): Boolean { return false }
    override fun onViewAttachedToWindow(holder: VH) = Unit
    override fun onViewDetachedFromWindow(holder: VH) = Unit

    /**
     * @return the parent ExpandableItem<VH>, none by default
     */
    override fun getParentItem(): ExpandableItem<VH>? = null

    /**
     * @return boolean value whether the item can be expanded or not
     */
    override fun isExpandable(): Boolean = true
}

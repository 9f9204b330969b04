package app.selection

import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.utils.AdapterPredicate as ItemPredicate

/**
 * collects all currently selected items
 *
 * @param <Item> the type of the item
 */
class CollectSelectedAction<Item : ListItem<out RecyclerView.ViewHolder>>(
    val selectedSet: ArraySet<Item>
) : ItemPredicate<Item> {

    /**
     * Never stops the iteration, so every item is inspected. The ArraySet drops items that are
     * equal.
     */
    override fun apply(lastParentAdapter: ConversationViewHolder<Item>, lastParentPosition: Int, item: Item, position: Int): Boolean {
        if (item.isSelected) {
            selectedSet.add(item)
        }
        //we do not break at this code
        return false
    }

}

package app.selection

import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import com.mikepenz.fastadapter.IItem as ListItem
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.utils.AdapterPredicate as ItemPredicate

/**
 * deselects all items in the selectedItems collection
 *
 * @param <Item> the type of the item
 */
//TODO handle selection of items in sub items
//TODO make use of something like a takeWhile method
class DeselectItemsInSetAction<Item : ListItem<out RecyclerView.ViewHolder>>(
    val selectExtension: SelectionExtension<Item>,
    val selectedItems: Set<Item>
) : ItemPredicate<Item> {
    /**
     * Membership uses the set's equality, so an equal item counts as a match.
     */
    override fun apply(lastParentAdapter: ConversationViewHolder<Item>, lastParentPosition: Int, item: Item, position: Int): Boolean {
        if (selectedItems.contains(item)) {
            // A null iterator is passed because the set is only read here, never modified.
            selectExtension.deselectItem(item, position, null)
        }
        //we do not break at this code
        return false
    }

}

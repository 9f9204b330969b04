package app.selection

import adapter.ConversationViewHolder
import adapter.ListItem
import androidx.recyclerview.widget.RecyclerView
import predicate.ItemPredicate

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
    override fun check(lastParentAdapter: ConversationViewHolder<Item>, lastParentPosition: Int, item: Item, position: Int): Boolean {
        if (selectedItems.contains(item)) {
            // A null iterator is passed because the set is only read here, never modified.
            selectExtension.deselectItem(item, position, null)
        }
        //we do not break at this code
        return false
    }

}

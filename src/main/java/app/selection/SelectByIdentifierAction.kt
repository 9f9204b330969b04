package app.selection

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.utils.AdapterPredicate as ItemPredicate

/**
 * selects the first item which has the same identifier
 *
 * @param <Item> the type of the item
 */
class SelectByIdentifierAction<Item : ListItem<out RecyclerView.ViewHolder>>(
    val selectExtension: SelectionExtension<Item>, val identifier: Long,
    val fireEvent: Boolean,
    val considerSelectability: Boolean
) : ItemPredicate<Item> {

    /**
     * Returning true stops the iteration, so with duplicate identifiers only the first match is
     * selected.
     */
    override fun apply(lastParentAdapter: ConversationViewHolder<Item>, lastParentPosition: Int, item: Item, position: Int): Boolean {
        if (item.identifier == identifier) {
            // The holder passed is lastParentAdapter, and the event and selectability flags come
            // from the constructor.
            selectExtension.selectItem(lastParentAdapter, item, position, fireEvent, considerSelectability)
            //break if we found the item with the desired id
            return true
        }
        //we do not break at this code
        return false
    }
}

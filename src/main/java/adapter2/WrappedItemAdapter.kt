package adapter2

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.IItemAdapter as MatchingItem
import com.mikepenz.fastadapter.listeners.EventHook

/**
 * Every call is forwarded to itemAdapter, and mutating calls return it, so chained calls act on
 * the adapter that holds the items.
 */
@Suppress("UNCHECKED_CAST")
open class WrappedItemAdapter<Item : ListItem<out RecyclerView.ViewHolder>>
    (val itemAdapter: DefaultItemAdapter<Item> = DefaultItemAdapter()
) : ItemAdapterInfo<Item>(), MatchingItem<Item, Item> by itemAdapter {

    override fun getItem(position: Int) = itemAdapter.getAdapterItem(position)

    /** The item at position, or null where there is none (e.g. before the list is filled). */
    fun getItemOrNull(position: Int): Item? = itemAdapter.adapterItems.getOrNull(position)

    fun refreshItem(position: Int) = notifyAdapterItemChanged(position)

    fun refreshItems() = notifyAdapterDataSetChanged()

    fun addClickHandler(handler: EventHook<out Item>) = addEventHook(handler)

    override var order: Int
        get() = itemAdapter.order
        set(order) {
        itemAdapter.order = order
    }

    override fun move(fromPosition: Int, toPosition: Int): MatchingItem<Item, Item> {
        // we use the ItemAdapter as holder for all items!
        val parent = itemAdapter.fastAdapter
        // Without a parent the offset is 0, so positions are taken as absolute.
        val offset = parent?.let { it.getPreItemCount(fromPosition) } ?: 0
        itemAdapter.itemList.move(fromPosition, toPosition, offset)
        return itemAdapter
    }

    open fun setItems(items: List<Item>): MatchingItem<Item, Item> {
        // The identifier may map an item to null; such items are dropped before the sanity check
        // and the notify.
        val itemsWithNulls = items.map { itemAdapter.interceptor.invoke(it as Item) }
        val filteredItems: MutableList<Item> = itemsWithNulls.filterNotNull().toMutableList()
        if (itemAdapter.isUseIdDistributor) {
            itemAdapter.idDistributor.checkIds(filteredItems)
        }
        val parent = itemAdapter.fastAdapter
        if (parent != null) {
            // Positions are shifted by the offset of this adapter's order within the parent.
            itemAdapter.itemList.set(filteredItems, parent.getPreItemCountByOrder(itemAdapter.order), null)
        } else {
            itemAdapter.itemList.set(filteredItems, 0, null)
        }
        return itemAdapter
    }

    open fun clearItems(): MatchingItem<Item, Item> {
        // we use the ItemAdapter as holder for all items!
        val parent = itemAdapter.fastAdapter
        if (parent != null) {
            itemAdapter.itemList.clear(parent.getPreItemCountByOrder(itemAdapter.order))
        } else {
            itemAdapter.itemList.clear(0)
        }
        return itemAdapter
    }

    // get the AdapterList with all currently included items
    open fun getItems() = itemAdapter.adapterItems

    override fun add(position: Int, items: List<Item>): MatchingItem<Item, Item> {
        itemAdapter.add(position, items)
        return itemAdapter
    }

    override val adapterItemCount get() = itemAdapter.adapterItemCount

    /**
     * Internal init method to define the Parent
     *
     * @param parent the parent to the items
     */
    @Suppress("UNCHECKED_CAST")
    override var fastAdapter: ItemAdapterInfo<Item>?
        get() = itemAdapter.fastAdapter
        set(parent) {
        itemAdapter.fastAdapter = parent
    }

    override fun getAdapterItem(position: Int): Item {
        return itemAdapter.getAdapterItem(position)
    }

    init {
        // itemAdapter goes in at index 0, and addAdapter resets every adapter's order to its index,
        // so orders stay 0, 1, 2 with no gaps.
        addAdapter(0, itemAdapter)
        itemAdapter.fastAdapter = this
        cacheSizes()
        cacheSizes()
    }
}

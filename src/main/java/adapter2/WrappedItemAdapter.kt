package adapter2

import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapterInfo
import adapter.ListItem
import adapter.MatchingItem

/**
 * Every call is forwarded to itemAdapter, and mutating calls return it, so chained calls act on
 * the adapter that holds the items.
 */
@Suppress("UNCHECKED_CAST")
open class WrappedItemAdapter<Item : ListItem<out RecyclerView.ViewHolder>>
    (val itemAdapter: DefaultItemAdapter<Item> = DefaultItemAdapter()
) : ItemAdapterInfo<Item>(), MatchingItem<Item, Item> {

    override fun getItem(position: Int) = itemAdapter.get(position)

    override fun setOrder(order: Int) {
        itemAdapter.order = order
    }

    override fun move(fromPosition: Int, toPosition: Int): MatchingItem<Item, Item> {
        // we use the ItemAdapter as holder for all items!
        val parent = itemAdapter.parent
        // Without a parent the offset is 0, so positions are taken as absolute.
        val offset = parent?.let { it.getOffset(fromPosition) } ?: 0
        itemAdapter.notifier.move(fromPosition, toPosition, offset)
        return itemAdapter
    }

    open fun setItems(items: List<Item>): MatchingItem<Item, Item> {
        // The identifier may map an item to null; such items are dropped before the sanity check
        // and the notify.
        val itemsWithNulls = items.map { itemAdapter.identifier.invoke(it as Item) }
        val filteredItems: MutableList<Item> = itemsWithNulls.filterNotNull().toMutableList()
        if (itemAdapter.sanityCheck) {
            itemAdapter.sanityChecker.check(filteredItems)
        }
        val parent = itemAdapter.parent
        if (parent != null) {
            // Positions are shifted by the offset of this adapter's order within the parent.
            itemAdapter.notifier.set(filteredItems, parent.getOffsetForOrder(itemAdapter.order))
        } else {
            itemAdapter.notifier.set(filteredItems, 0)
        }
        return itemAdapter
    }

    open fun clearItems(): MatchingItem<Item, Item> {
        // we use the ItemAdapter as holder for all items!
        val parent = itemAdapter.parent
        if (parent != null) {
            itemAdapter.notifier.clear(parent.getOffsetForOrder(itemAdapter.order))
        } else {
            itemAdapter.notifier.clear(0)
        }
        return itemAdapter
    }

    // get the AdapterList with all currently included items
    open fun getItems() = itemAdapter.getItems()

    override fun add(position: Int, items: List<Item>): MatchingItem<Item, Item> {
        itemAdapter.add(position, items)
        return itemAdapter
    }

    override fun size() = itemAdapter.size()

    /**
     * Internal init method to define the Parent
     *
     * @param parent the parent to the items
     */
    @Suppress("UNCHECKED_CAST")
    override fun setParent(parent: ItemAdapterInfo<Item>) {
        itemAdapter.setParent(parent)
    }

    override fun get(position: Int): Item {
        return itemAdapter.get(position)
    }

    init {
        // itemAdapter goes in at index 0, and every adapter's order is then reset to its index, so
        // orders stay 0, 1, 2 with no gaps.
        adapters.add(0, itemAdapter)
        itemAdapter.setParent(this)
        adapters.forEachIndexed { index, adapter ->
            adapter.setOrder(index)
        }
        updateIndices()
        updateIndices()
    }
}

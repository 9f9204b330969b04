package app.selection

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.extensions.ExtensionsFactories as ViewStateFactoryRegistry
import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.IAdapterExtension as Presenter
import provider.ProviderFactory

//TODO make thread safe
//TODO handle selection of items in sub items
class SelectionExtension<Item : ListItem<out RecyclerView.ViewHolder>>(val fastAdapter: ItemAdapterInfo<Item>) : Presenter<Item> {
    /**
     * defines if this selector should handle multi selections or just single selections
     */
    var multiSelect = false
    /**
     * defines if an already selected item may be deselected
     */
    var allowDeselect = true
    /**
     * defines if a click toggles the selection of the clicked item
     */
    var selectOnClick = false


    /**
     * selects the item at the provided position in the list
     *
     * @param position             the global position
     * @param fireEvent            true if the click listener should be called
     * @param considerSelectability true if the item to select should be selectable
     */
    fun selectByPosition(
        position: Int,
        fireEvent: Boolean = false,
        considerSelectability: Boolean = false
    ) {
        // Nothing happens when either the holder or the item is missing at this position.
        val info = fastAdapter.getRelativeInfo(position)
        val holder = info.adapter
        val item = info.item
        if (holder != null && item != null) {
            selectItem(holder, item, position, fireEvent, considerSelectability)
        }
    }

    /**
     * selects the given item
     * @param holder
     * @param item
     * @param position             the global position
     * @param fireEvent            true if the click listener should be called
     * @param considerSelectability true if the item to select should be selectable
     */
    fun selectItem(
        holder: ConversationViewHolder<Item>,
        item: Item,
        position: Int,
        fireEvent: Boolean,
        considerSelectability: Boolean
    ) {
        // With considerSelectability false, non-selectable items are selected too.
        if (!considerSelectability || item.isSelectable) {
            item.isSelected = true
            // The listener fires only after the change is notified, and it receives a null view.
            fastAdapter.notifyItemChanged(position)
            if (fireEvent) {
                val onClickListener = fastAdapter.onClickListener
                onClickListener?.invoke(null, holder, item, position)
            }
        }
    }

    /**
     * restore selections from a previously save state
     *
     * @param savedInstanceState
     */
    override fun withSavedInstanceState(savedInstanceState: Bundle?, parity: String) {
        savedInstanceState?.let {
            // The key is "bundle_selections" followed by parity, so save and restore must pass the
            // same value.
            val array = savedInstanceState.getLongArray("bundle_selections$parity")
            // Each stored identifier runs its own iteration. No events fire, and selectability is
            // respected.
            array?.forEach {
                // select the first item with this identifier
                fastAdapter.recursive(SelectByIdentifierAction(this, it, false, true), true)
            }
        }
    }

    /**
     * Stores the identifiers of the selected items under "bundle_selections" followed by parity,
     * the key withSavedInstanceState reads.
     */
    override fun saveInstanceState(savedInstanceState: Bundle?, parity: String) {
        savedInstanceState ?: return
        val selections = ArraySet<Item>()
        fastAdapter.recursive(CollectSelectedAction(selections), false)
        savedInstanceState.putLongArray("bundle_selections$parity", selections.map { it.identifier }.toLongArray())
    }

    /**
     * Intercept handling for onClick if required
     *
     * @param v        The View that was clicked
     * @param position The position within the list
     * @param fastAdapter The FastItemAdapter to make some operation on position
     * @param item     The associated [ListItem]
     * @return always false, the click is not consumed
     */
    override fun onClick(v: View, position: Int, fastAdapter: ItemAdapterInfo<Item>, item: Item): Boolean {
        // Returning false lets other handlers see the click even when it toggled selection.
        if (selectOnClick) {
            toggleSelection(v, item, position)
        }
        return false
    }

    override fun onLongClick(view: View, position: Int, fastAdapter: ItemAdapterInfo<Item>, item: Item): Boolean {
        return false
    }

    /**
     * deselects the given item
     * @param item
     * @param position        the global position
     * @param selectedItemIterator if the deselection is called while we iterate over all selections we can remove them directly via the iterator
     */
    fun deselectItem(
        item: Item,
        position: Int,
        selectedItemIterator: MutableIterator<Int>?
    ) {
        item.isSelected = false
        selectedItemIterator?.remove()
        // A negative position skips the notify, so callers without a position can still clear the
        // flag.
        if (position >= 0) {
            fastAdapter.notifyItemChanged(position)
        }
    }

    /**
     * toggles the selection of the given item
     * @param view     the view on which the action came
     * @param item     the item for which to change the selection
     * @param position the position of the item for which to change the selection
     */
    fun toggleSelection(view: View, item: Item, position: Int) {
        // Non-selectable items ignore toggles entirely, even when already selected.
        if (!item.isSelectable) {
            return
        }
        //if we already selected this item, only allow deselection if enabled
        if (item.isSelected && !allowDeselect) {
            return
        }

        // Read before other items are deselected, so the toggle reflects the state at click time.
        val wasSelected = item.isSelected

        //if we are not on multiSelect we a going to make sure all other selected items get deselected
        if (!multiSelect) {
            // Collect first and deselect in a second pass, so the set is not changed while it is
            // being built.
            val selections = ArraySet<Item>()
            fastAdapter.recursive(CollectSelectedAction(selections as ArraySet<Item>), false)

            // The clicked item is removed so the deselect pass leaves it for the toggle below.
            selections.remove(item)
            fastAdapter.recursive(DeselectItemsInSetAction(this, selections), false)
        }

        // The toggled item gets no notifyItemChanged; its view is updated directly instead.
        item.isSelected = !wasSelected
        view.isSelected = !wasSelected
    }

    /**
     * Selection is stored on the items themselves, so these list and filter hooks leave it
     * unchanged.
     */
    override fun set(items: List<Item>, preItems: Boolean) {
    }

    override fun performFiltering(constraint: CharSequence?) {
    }

    override fun onTouch(v: View, event: MotionEvent, position: Int, fastAdapter: ItemAdapterInfo<Item>, item: Item): Boolean {
        return false
    }

    override fun notifyAdapterItemRangeChanged(position: Int, itemCount: Int, payload: Any?) {
    }

    override fun notifyAdapterItemRangeRemoved(position: Int, itemCount: Int) {
    }

    override fun notifyAdapterItemRangeInserted(position: Int, itemCount: Int) {
    }

    override fun notifyAdapterItemMoved(fromPosition: Int, toPosition: Int) {
    }

    override fun notifyAdapterDataSetChanged() {
    }

    companion object {
        init {
            // Runs once, when the class is first initialized, not once per instance.
            ViewStateFactoryRegistry.register(ProviderFactory(1))
        }
    }

}

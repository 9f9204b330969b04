package app.sorting;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import adapter.ChatAdapter;

import app.adapter.ItemDiffCallback;

/**
 * Sorted list that sends its inserts, moves and changes straight to the chat adapter.
 */
public class SortedUserList extends SortedList<ItemDiffCallback> {

    public SortedUserList(@NonNull ChatAdapter adapter) {
        super(ItemDiffCallback.class, new SortedListAdapterCallback<ItemDiffCallback>(adapter) {
            @Override
            public boolean areContentsTheSame(ItemDiffCallback oldItem, ItemDiffCallback newItem) {
                // Decides whether a matched item needs a rebind.
                return oldItem.isSameContent(newItem);
            }

            @Override
            public boolean areItemsTheSame(ItemDiffCallback item1, ItemDiffCallback item2) {
                // both items report the same default view type
                Integer viewType = -1;
                // The view type is compared with itself, which always gives 0, so identity rests
                // only on isSameItem.
                // Items of different kinds (a sent and a received message, a date header) are
                // never the same item; isSameItem casts to its own kind.
                if (item1.getClass() != item2.getClass()) return false;
                return viewType.compareTo(viewType) == 0 && item1.isSameItem(item2);
            }

            @Override
            public int compare(ItemDiffCallback o1, ItemDiffCallback o2) {
                // items are ordered by view type first, then by their own order
                Integer viewType = -1;
                // Comparing the constant with itself always yields 0, so the order always falls
                // through to compareOrder.
                int compareTo = viewType.compareTo(viewType);
                return compareTo == 0 ? o1.compareOrder(o2) : compareTo;
            }
        });
    }
}

/*
 * Keeps the chat rows in a SortedUserList and reconciles that list with a new snapshot of items.
 * Items are matched across snapshots with isSameContent. Old items with no match are removed,
 * matched items are updated in place and repositioned when their index differs, and new items are
 * added, all in one batch.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.holders.ViewHolderFactory;
import app.adapter.ItemBinder;
import app.adapter.ItemDiffCallback;
import app.sorting.SortedUserList;
import app.sorting.UserComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class ChatAdapter extends BaseItemAdapter<ItemDiffCallback> {

    /**
     * BaseItemAdapter and the click observers read rows from this list.
     */
    public final SortedUserList items = new SortedUserList(this);

    public ChatAdapter(@NonNull ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public ItemBinder getItem(int adapterPosition) {
        return items.get(adapterPosition);
    }

    /**
     * Example: with old [A, B, C] and new [B, D], A and C have no match and are removed. B is
     * found at index 0 and updated, with no reposition since 0 is its new index, and D is added.
     * An empty list removes every row.
     */
    public void updateItems(@NonNull List<ItemDiffCallback> list) {
        SortedUserList adapterlist = items;
        int adapterItemCount = adapterlist.size();
        int itemsCount = list.size();

        Stack<ItemDiffCallback> stack = new Stack();

        // Sorting a copy leaves the caller's list untouched and gives the target order that index
        // i is checked against.
        List<ItemDiffCallback> itemsCopy = new ArrayList<>(list);
        Collections.sort(itemsCopy, new UserComparator(adapterlist));

        if (adapterItemCount > 0) {
            for (int i = 0; i < adapterItemCount; i++) {
                ItemDiffCallback oldItem = adapterlist.get(i);
                boolean flag = true;
                int indexOfItem = 0;
                while (true) {
                    if (indexOfItem >= itemsCount) {
                        break;
                    } else if (oldItem.isSameContent(itemsCopy.get(indexOfItem))) {
                        flag = false;
                        break;
                    } else {
                        indexOfItem++;
                    }
                }
                if (flag) {
                    stack.push(oldItem);
                }
            }
        }
        adapterlist.beginBatchedUpdates();
        // Removals run first so the search below sees only surviving rows.
        while (!stack.empty()) {
            adapterlist.remove(stack.pop());
        }
        for (int i = 0; i < itemsCount; i++) {
            ItemDiffCallback newItem = itemsCopy.get(i);
            int indexOfItem = -1;
            int adapterItemCount2 = adapterlist.size();

            for (int k = 0; k < adapterItemCount2; k++) {
                if (adapterlist.get(k).isSameContent(newItem)) {
                    indexOfItem = k;
                    break;
                }
            }
            if (indexOfItem > -1) {
                adapterlist.updateItemAt(indexOfItem, newItem);
                if (indexOfItem != i) {
                    adapterlist.recalculatePositionOfItemAt(indexOfItem);
                }
            } else {
                adapterlist.add(newItem);
            }
        }
        adapterlist.endBatchedUpdates();

    }

}

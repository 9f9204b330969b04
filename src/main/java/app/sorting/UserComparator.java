/*
 * Orders items by their own compareOrder and ignores the list passed to the constructor.
 */
package app.sorting;

import app.adapter.ItemDiffCallback;

import java.util.Comparator;

public class UserComparator implements Comparator<ItemDiffCallback> {
    public UserComparator(SortedUserList list) {
    }

    @Override
    public int compare(ItemDiffCallback task1, ItemDiffCallback task2) {
        return task1.compareOrder(task2);
    }
}

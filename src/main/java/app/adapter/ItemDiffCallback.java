/*
 * Abstract binder whose subclasses also compare themselves with another item for identity, content
 * equality and sort order.
 */
package app.adapter;

import androidx.annotation.NonNull;

public abstract class ItemDiffCallback<T extends ItemViewHolder> implements ItemBinder<T> {
    public abstract boolean isSameItem(@NonNull ItemDiffCallback other);
 
    public abstract boolean isSameContent(@NonNull ItemDiffCallback other);
 
    public abstract int compareOrder(@NonNull ItemDiffCallback other);
}

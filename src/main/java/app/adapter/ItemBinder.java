/*
 * One-method contract for filling in a given view holder of type T.
 */
package app.adapter;

public interface ItemBinder<T extends ItemViewHolder> {
    void bind(T holder);
}

package app.diff

interface DiffCallback<Item> {
    fun areItemsTheSame(oldItem: Item, newItem: Item) : Boolean

    fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean

    /**
     * Nullable result; receives both items plus their positions in the old and new lists.
     */
    fun getChangePayload(oldItem: Item, oldItemPosition: Int, newItem: Item, newItemPosition: Int): Any?
}

package app.chat.holders

/**
 * Handed to the chat adapters; the holders for each message layout are created in
 * adapter.BaseItemAdapter.onCreateViewHolder.
 */
class ViewHolderFactory

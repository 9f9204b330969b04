package events

import androidx.recyclerview.widget.RecyclerView

/**
 * Told about every holder the chat adapter creates, after its click wiring is attached.
 */
interface ItemDecorator {
    fun onHolderCreated(holder: RecyclerView.ViewHolder)
}

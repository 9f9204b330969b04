package callbacks

import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R
import de.selreria.app.presentation.home.lastReceivedScreens.chats.ChatsListFragment

/**
 * Runs once a new page list of conversations is committed to the chats list: a non-empty list is
 * scrolled to its top, where the conversation with the newest message is.
 */
class ChatsCommitCallback(
    private val fragment: ChatsListFragment,
    private val conversations: PagedList<*>
) : Runnable {
    override fun run() {
        if (conversations.isNotEmpty()) {
            fragment.view?.findViewById<RecyclerView>(R.id.rvChats)?.scrollToPosition(0)
        }
    }
}

/*
 * Shows the conversation list as a paged RecyclerView and turns view-state updates into list
 * submissions and navigation. onViewReady builds a PagedModelAdapter that maps each
 * ConversationModel to a ConversationItem, wraps it in a FastAdapter and binds that to rvChats.
 * renderState then feeds each new paged list into the adapter and subscribes to the users it
 * contains.
 */
package de.selreria.app.presentation.home.lastReceivedScreens.chats

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.TypeValue
import app.base.BaseMenuFragment
import callbacks.ChatsCommitCallback
import app.chat.list.ChatsListViewModel
import app.chat.list.ChatsListViewState
import app.chat.list.ConversationItemBinder
import app.chat.list.GoToAdminChatScreen as GoToAdminChatScreenAction
import app.chat.list.GoToChatScreen as GoToChatScreenAction
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import de.selreria.app.R
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.getUserIds
import app.blocking.ConversationItem2 as ConversationItem
import kotlinx.android.synthetic.main.fragment_chats_list.*
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_chats_list)
class ChatsListFragment : BaseMenuFragment<ChatsListViewState, BaseViewModel<ChatsListViewState>>() {
    /**
     * Resolved from Koin on first access; getViewModel hands this same instance to the base class,
     * typed as BaseViewModel.
     */
    val viewModel: ChatsListViewModel by lazy {
        getKoinViewModel<ChatsListViewModel>()
    }

    override fun getViewModel(): BaseViewModel<ChatsListViewState> {
        return viewModel
    }

    private var adapter: FastAdapter<ConversationItem>? = null
    private var pagedAdapter: PagedModelAdapter<ConversationModel, ConversationItem>? = null

    /**
     * The adapters stay null until onViewReady has run, so a conversation list rendered before
     * then is not submitted, although subscribeUsers still receives its user ids.
     */
    override fun renderState(viewState: ChatsListViewState) {
        viewState.conversations?.let {
            pagedAdapter?.submitList(it, ChatsCommitCallback(this, it))
            subscribeUsers(it.getUserIds())
        }
        // Navigation runs only when getContentIfNotHandled yields a value, so a state rendered again
        // without new content does not navigate twice.
        viewState.goToUserChatScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToChatScreenAction(it))
        }
        viewState.goToAdminChatScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToAdminChatScreenAction(it))
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val configuration = ConversationItem.DIFF_CONFIG
        // DIFF_CONFIG tells the paged adapter how to compare old and new conversation lists, and
        // the lambda builds one ConversationItem per ConversationModel.
        pagedAdapter = PagedModelAdapter<ConversationModel, ConversationItem>(configuration) {
            ConversationItem(it)
        }
        adapter = FastAdapter.with(pagedAdapter!!)
        rvChats.layoutManager = LinearLayoutManager(requireContext())
        rvChats.adapter = adapter
        adapter?.apply {
            onClickListener = ConversationItemBinder(this@ChatsListFragment)
            // Restores the adapter's saved state when the fragment is recreated; on first creation
            // the bundle is null.
            withSavedInstanceState(savedInstanceState)
        }
    }

    override fun onViewDestroyed() {
    }
}

/*
 * Shows one admin chat conversation. It reads the chat model from the navigation arguments, hands
 * it to AdminChatViewModel and asks for all messages once the view is ready. Results come back
 * through renderState, where each one-shot event (messages, loader, error, image viewer, URL) is
 * consumed once and turned into adapter updates, dialogs or navigation. Taps on messages flow from
 * the adapter's click stream into the view model's showFiles, and destroying the view tells the
 * view model the chat was left.
 */
package de.selreria.app.presentation.home.adminChat

import adapter.ChatAdapter
import adminchat.AdminChatFragmentArgs
import adminchat.AdminChatScrollListener
import adminchat.AdminChatViewModel
import adminchat.AdminChatViewState
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseMenuFragment
import app.chat2.MessageItem
import app.lists.GoToWebviewDialogDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import app.ui.components.ProgressDialog
import app.chat.items.DateHeaderItem
import app.chat.holders.ViewHolderFactory
import kotlinx.android.synthetic.main.fragment_admin_chat.*
import app.ui.listeners.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.loadLocalImage
import app.ui.openImageViewer
import app.ui.showFragmentErrorDialog
import app.ui.startOfDay
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_admin_chat)
class AdminChatFragment : BaseMenuFragment<AdminChatViewState, BaseViewModel<AdminChatViewState>>() {

    /**
     * Re-read from the arguments bundle on every access; requireArguments() throws if the fragment
     * has no arguments.
     */
    val chatDataModel: GetChatDataModel
        get() = AdminChatFragmentArgs.fromBundle(requireArguments()).getChatDataModel
    /**
     * Kept in a field rather than in the view, so the same adapter instance is reattached when the
     * view is rebuilt; onViewReady only creates one while this is null.
     */
    var adapter: ChatAdapter? = null
    val viewModel by viewModel<AdminChatViewModel>()

    override fun getViewModel(): BaseViewModel<AdminChatViewState> = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onLeaveChat()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Must run before getAdminChatMessages at the end of this method, which receives no chat
        // and so depends on this field already being set.
        viewModel.chatDataModel = chatDataModel
        getActionView()?.setOnClickListener(ClickHandler(this))
        tvUserInfo.text = chatDataModel.opponentModel.userName
        onlineStatusView.userId = chatDataModel.opponentModel.id
        ivAvatar.loadLocalImage(chatDataModel.opponentModel.profileImage)
        // The third argument turns on reverse layout, so position 0 sits at the bottom of the
        // list.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        with(rvMessages) {
            this.layoutManager = layoutManager
            addOnScrollListener(AdminChatScrollListener(this@AdminChatFragment, layoutManager))
            if (this@AdminChatFragment.adapter == null) this@AdminChatFragment.adapter = ChatAdapter(ViewHolderFactory())
            adapter = this@AdminChatFragment.adapter
        }

        // Each tap on a MessageItem is reduced to its message and passed to showFiles; the
        // subscription is registered through addDisposables.
        addDisposables(
            adapter!!.bindClick(MessageItem::class.java)
                .filter { it != null }
                .map { it.item.message }
                .subscribe(viewModel::showFiles)
        )

        viewModel.getAdminChatMessages(showAllMessages = true)
    }


    override fun renderState(viewState: AdminChatViewState) {
        // Grouping example: messages from Monday 10:00, Monday 12:00 and Tuesday 09:00 become
        // [Monday header, 10:00, 12:00, Tuesday header, 09:00]. Groups keep the order in which
        // each day first appears in chats.
        viewState.messages?.getContentIfNotHandled()?.let { chats ->
            dismissDialogs()
            // Messages grouped by day, each group preceded by its date header
            adapter!!.updateItems(
                chats.groupBy { it.message.createdAt.startOfDay() }
                    .flatMap {
                        // The adapter sorts the items by date, newest first, so each header lands
                        // after its day's messages and reverse layout draws it just above them.
                        listOf(DateHeaderItem(it.key)) + it.value
                    }
            )
            // Forces a full redraw after the whole item list is replaced.
            adapter!!.notifyDataSetChanged()
        }
        viewState.showLoader?.getContentIfNotHandled()?.run {
            // Each loader event adds another progress dialog. Here, only the messages and error
            // branches call dismissDialogs.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(it)
        }
        viewState.goToImageViewerScreen?.getContentIfNotHandled()?.let { showFilesDataModel ->
            openImageViewer(this, showFilesDataModel)
        }
        // A tapped link opens in the web page sheet, as the gifts list opens YouGiver's store.
        viewState.openUrl?.getContentIfNotHandled()?.let {
            // Passes the URL carried by the event as the argument of the web view dialog
            // destination.
            findNavController().navigate(GoToWebviewDialogDirections(it))
        }

    }

    /**
     * Back area whose clicks onViewReady sends to a ClickHandler built on this fragment.
     */
    override fun getActionView(): View? = vBackClickArea

    companion object {
        const val INITIAL_VALUE = 0
    }
}

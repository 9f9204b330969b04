package de.selreria.app.presentation.home.chat

import app.chat.BlockUserAction
import app.api.ChatActionFunction
import app.chat.ChatFragmentArgs
import app.chat.ChatFragmentConsumer
import app.chat.ChatIdConsumer
import app.chat.ChatLoadMoreListener
import app.chat.ChatResultFunction
import app.chat.ChatViewModel
import app.chat.ChatViewState
import app.chat.DeleteConversationAction
import app.chat.DeleteMessageAction
import app.chat.EmptyStateConsumer
import app.chat.FragmentActionConsumer
import app.chat.GiftChatAction
import app.chat.GoToUserProfileScreenAction
import app.chat.ReportUserAction
import app.chat.SendImageAction
import app.chat.SendMessageAction
import app.chat.SetChatFlagAction
import app.chat.UnblockUserAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.NewMessageEvent
import app.events.SocketEvent
import app.events.SubscriptionEvent
import app.chat.items.BaseMessageItem
import app.chat.items.ChatMessageItem
import app.chat.items.ContentMessageItem
import app.chat.items.TitledMessageItem
import com.jakewharton.rxbinding3.view.clicks
import adapter.ChatAdapter
import de.ConfirmationDialog
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import de.selreria.app.domain.models.dataModels.UpdateMessageDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.other.services.SocketService
import app.ui.ConfirmDialogListener
import app.ui.EventPostRunnable
import app.ui.UserMenuListener
import app.ui.contextDpToPx
import app.ui.disposeSafely
import app.ui.getAdapterItems
import app.ui.loadLocalImage
import app.ui.openImageViewer
import app.ui.postSocketEvent
import app.ui.requestStoragePermissions
import app.ui.showFragmentErrorDialog
import app.ui.showListDialog
import app.ui.showReportedUserDialog
import app.ui.showSuccessBlockUserDialog
import app.ui.startImageCrop
import app.ui.subscribeOnIo
import app.ui.textChanges
import app.ui.timer
import app.base.BaseMenuFragment
import app.premium.PremiumItemsDialogFragmentArgs
import hd.ViewHolderFactory
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.ui.listeners.ClickHandler
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_chat.*
import l0.runWhenAttached
import l0.subscribeIoObserveMain
import l0.toObservable
import annotations.TypeValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.components.EndlessScrollListener
import app.ui.components.createProgressDialog
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_chat)
class ChatFragment : BaseMenuFragment<ChatViewState>() {
    var chatSubscription: ei.c_2? = null
    var adapter: ChatAdapter? = null
    lateinit var endlessScrollListener: EndlessScrollListener

    /**
     * The view model's parameter comes from the navigation arguments the first time viewModel is
     * accessed.
     */
    val viewModel: ChatViewModel by viewModel { parametersOf(getChatDataModel()) }

    private val attachmentHandler: uc.e_2 by lazy { uc.e_2(this) }

    private val easyImage: v.a_2 by lazy {
        v.a_2.b_2(requireContext()).a()
    }

    override val shouldDisableKeyboard: Boolean
        get() = true

    override val clickableAreaView: View?
        get() = vBackClickArea

    companion object {
        @JvmField
        var resumed = false

        @JvmStatic
        fun showMessageOptions(fragment: ChatFragment, model: MessageModel) {
            with(fragment) {
                showListDialog(
                    R.string.chat_screen_option_header_cs,
                    listOf(getString(R.string.chat_screen_retry_cs), getString(R.string.chat_screen_delete_cs)),
                    ConfirmDialogListener(
                        SendMessageAction(fragment, model),
                        DeleteMessageAction(fragment, model)
                    )
                )
            }
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onViewReady(savedInstanceState: Bundle?) {
        clickableAreaView?.setOnClickListener(ClickHandler(this))
        val conversationId: Int = getChatDataModel().conversationId

        // This registration is paired with ok.b_2.b().m(this) in onDestroyView. Both must change
        // together.
        ok.b_2.b().k(this)
        // Any earlier subscription is disposed before a new one is made, so a recreated view never
        // keeps two live subscriptions.
        disposeSafely(chatSubscription)
        val onError = hi.a_2.e
        val onComplete = hi.a_2.c_4
        val onSubscribe = hi.a_2.d
        chatSubscription = conversationId.toObservable().k(1500L, TimeUnit.MILLISECONDS).subscribeIoObserveMain()
            .w(ChatIdConsumer(this, conversationId), onError, onComplete, onSubscribe)

        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Send starts disabled when the view is created.
        ivSend.isEnabled = false

        // rounded outline in the primary color for the message input
        val drawableBuilder = ll.b_2()
        drawableBuilder.d()
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val properties = drawableBuilder.a
        properties.G = strokeColor
        properties.F = 2
        drawableBuilder.b(requireContext().contextDpToPx(4f))
        etMessage.background = drawableBuilder.a()

        // The integer passed to FragmentActionConsumer chooses which action runs. This class uses
        // codes 0 to 10, and each code must stay unique.
        addDisposables(
            etMessage.textChanges()
                .s(app.mappers.ChatMappers.MESSAGE_TEXT)
                .w(FragmentActionConsumer(this, 0), onError, onComplete, onSubscribe),
            ivSend.clicks()
                .w(FragmentActionConsumer(this, 1), onError, onComplete, onSubscribe),
            ivAddAttachment.clicks().requestStoragePermissions(attachmentHandler)
                .w(FragmentActionConsumer(this, 2), onError, onComplete, onSubscribe),
            vMoreClickArea.clicks()
                .w(FragmentActionConsumer(this, 3), onError, onComplete, onSubscribe),
            ivAvatar.clicks()
                .w(FragmentActionConsumer(this, 4), onError, onComplete, onSubscribe)
        )

        // With reverseLayout set to true, adapter position 0 is drawn at the bottom of the list.
        // The newest message is therefore expected at position 0.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        rvMessages.layoutManager = layoutManager
        endlessScrollListener = ChatLoadMoreListener(this, layoutManager)
        rvMessages.addOnScrollListener(endlessScrollListener)

        // The adapter lives in a field that onDestroyView never clears, so it keeps its items when
        // the view is recreated. Only a new adapter instance starts empty.
        if (adapter == null) {
            adapter = ChatAdapter(ViewHolderFactory())
        }
        rvMessages.adapter = adapter

        addDisposables(
            adapter!!.itemEvents(ContentMessageItem::class.java)
                .m(app.mappers.ContentItemFilter.INSTANCE)
                .s(ChatActionFunction(this, 0))
                .w(ChatFragmentConsumer(viewModel, 0), onError, onComplete, onSubscribe),
            adapter!!.itemEvents(ChatMessageItem::class.java)
                .m(app.api.MessageItemFilter.INSTANCE)
                .s(ChatActionFunction(this, 1))
                .w(ChatFragmentConsumer(viewModel, 1), onError, onComplete, onSubscribe),
            adapter!!.itemClicks(ContentMessageItem::class.java)
                .s(n4.ContentItemMapper.INSTANCE)
                .w(FragmentActionConsumer(this, 8), onError, onComplete, onSubscribe),
            adapter!!.itemClicks(TitledMessageItem::class.java)
                .s(o4.TitledItemMapper.INSTANCE)
                .w(FragmentActionConsumer(this, 9), onError, onComplete, onSubscribe),
            adapter!!.itemClicks(ChatMessageItem::class.java)
                .s(app.mappers.MessageItemMapper.INSTANCE)
                .w(FragmentActionConsumer(this, 5), onError, onComplete, onSubscribe),
            adapter!!.childViewClicks(ChatMessageItem::class.java, R.id.ivTextAlert)
                .s(app.mappers.TextAlertMapper.INSTANCE)
                .w(FragmentActionConsumer(this, 6), onError, onComplete, onSubscribe),
            adapter!!.childViewClicks(ChatMessageItem::class.java, R.id.ivAttachAlert)
                .s(app.mappers.AttachAlertMapper.INSTANCE)
                .w(FragmentActionConsumer(this, 7), onError, onComplete, onSubscribe)
        )

        // Only locally stored messages are requested here (onlyLocal = true).
        val chatViewModel = viewModel
        chatViewModel.addDisposables(
            chatViewModel.getChatMessagesUseCase.execute(chatViewModel.chatDataModel.copy(onlyLocal = true))
                .n(ChatResultFunction(chatViewModel, 3), false, Int.MAX_VALUE)
                .u(v4.ChatErrorHandler.INSTANCE)
                .n(ChatResultFunction(chatViewModel, 4), false, Int.MAX_VALUE)
                .s(ChatResultFunction(chatViewModel, 5))
                .s(app.api.ChatResultMapper.INSTANCE)
                .subscribeIoObserveMain()
                .w(ChatFragmentConsumer(chatViewModel, 8), onError, onComplete, onSubscribe),
            chatViewModel.chatDataModel.opponentModel.toObservable()
                .s(app.mappers.ChatMappers.OPPONENT)
                .subscribeIoObserveMain()
                .w(ChatFragmentConsumer(chatViewModel, 10), onError, onComplete, onSubscribe)
        )
    }

    fun getShowFilesModel(adapterPosition: Int): ShowFilesDataModel {
        val mutableList = ej.h_2.y(getAdapterItems(adapter!!))
            .filter { it is BaseMessageItem && it.hasFileUrls() }
            .map { (it as BaseMessageItem).getFileUrl() }
            .map { FileModel(fileUrl = it) }
        val compareBy =
            (getAdapterItems(adapter!!)[adapterPosition] as BaseMessageItem).getFileUrl()
        // indexOf returns -1 when the clicked item's URL is missing from the list, so the viewer
        // falls back to the first file. For example, with files [a, b, c] and b clicked, it starts
        // at index 1. The item at adapterPosition must be a BaseMessageItem, or the cast above
        // throws.
        val firstUrlIndex = mutableList.map { it.fileUrl }.indexOf(compareBy).coerceAtLeast(0)
        return ShowFilesDataModel(
            firstUrlIndex,
            mutableList
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the crop request code. The cropped file is read from the uCrop output extra.
        // runWhenAttached defers sending until the fragment is attached.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val outputUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            val file = File(outputUri?.path)
            runWhenAttached(SendImageAction(this, file))
        }
        // Every result, including the crop result above, is also offered to easyImage. When a pick
        // succeeds, only the first selected file is sent to cropping, and pickerCode is passed on
        // with it.
        easyImage.c(requestCode, resultCode, data, requireActivity(), object : v.a_2.c_2 {
            override fun a(mediaFiles: Array<v.f_2>, source: com.app3null.easyimage.b_2, pickerCode: Int) {
                this@ChatFragment.startImageCrop(mediaFiles.first().f, pickerCode)
            }

            override fun b(error: Throwable, source: com.app3null.easyimage.b_2) {
            }

            override fun c(source: com.app3null.easyimage.b_2) {
            }
        })
    }

    override fun renderState(viewState: ChatViewState) {
        // getContentIfNotHandled hands out each event a single time. A repeated render therefore
        // does not replay dialogs, navigation or list updates.
        viewState.messages?.getContentIfNotHandled()?.let {
            dismissDialogs()
            adapter!!.updateItems(it)
            adapter!!.notifyDataSetChanged()
            // Emptiness is captured right after the update, but the empty state is applied 500 ms
            // later.
            val isEmpty = adapter?.itemCount == 0
            addDisposables(timer(500L)
                .w(EmptyStateConsumer(isEmpty, this), hi.a_2.e, hi.a_2.c_4, hi.a_2.d))
        }
        viewState.showLoader?.getContentIfNotHandled()?.let {
            if (it) showProgress(createProgressDialog(requireContext(), R.color.colorPrimary))
            else dismissDialogs()
        }
        viewState.opponentModel?.getContentIfNotHandled()?.let {
            ivAvatar.loadLocalImage(it.profileImage)
            onlineStatusView.setUserId(it.id)
            tvUserInfo.text = it.userInfo
            showUserInfo(listOf(it.id))
        }

        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(it)
        }

        viewState.messageWasSent?.getContentIfNotHandled()?.let {
            // resetState lets the endless scroll listener fire again. The load-more action then
            // runs 300 ms later, through code 10 in scheduleLoadMore.
            endlessScrollListener.resetState()
            scheduleLoadMore()
        }

        viewState.messageWasUpdated?.getContentIfNotHandled()?.let {
            endlessScrollListener.resetState()
            scheduleLoadMore()
        }

        viewState.goToImageViewerScreen?.getContentIfNotHandled()?.let {
            openImageViewer(it)
        }

        viewState.goToUserProfileScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToUserProfileScreenAction(it))
        }

        viewState.goToPreviousScreen?.getContentIfNotHandled()?.let {
            findNavController().popBackStack()
        }

        viewState.showReportUserDialog?.getContentIfNotHandled()?.let { isBlocked ->
            val blockListener = BlockUserAction(this)
            val unblockListener = UnblockUserAction(this)
            val reportListener = ReportUserAction(this)
            val deleteConversationListener = DeleteConversationAction(this)
            // The first entry reads unblock or block depending on isBlocked. UserMenuListener
            // receives the same flag to choose between the two listeners.
            showListDialog(
                null,
                listOf(
                    getString(if (isBlocked) R.string.user_menu_unblock_user else R.string.user_menu_block_user),
                    getString(R.string.user_menu_report_user),
                    getString(R.string.user_menu_delete_conversation)),
                UserMenuListener(isBlocked, unblockListener, blockListener, this, reportListener,
                    deleteConversationListener)
            )
        }

        viewState.successBlockUser?.getContentIfNotHandled()?.let {
            dismissDialogs()

            showSuccessBlockUserDialog(it)
        }

        viewState.successReportUser?.getContentIfNotHandled()?.let {
            dismissDialogs()

            showReportedUserDialog()
        }

        viewState.conversationWasDeleted?.getContentIfNotHandled()?.let {
            dismissDialogs()
            findNavController().popBackStack()
        }

        viewState.showPremiumItemsDialog?.getContentIfNotHandled()
            ?.let {
                // Only the key "de.selreria.app.chat" opens the premium options dialog. Every
                // other key opens the premium items dialog.
                if (it == "de.selreria.app.chat") findNavController().navigate(
                    R.id.premiumOptionsDialog,
                    PremiumOptionsDialogFragmentArgs(it).toBundle()
                )
                else findNavController().navigate(
                    R.id.premiumItemsDialog,
                    PremiumItemsDialogFragmentArgs(it).toBundle()
                )
            }

        viewState.showChatGiftDialog?.getContentIfNotHandled()
            ?.let {
                ConfirmationDialog(
                    requireContext(),
                    getString(R.string.chat_screen_you_can_gift_chat_msg),
                    getString(R.string.buttons_gift),
                    null,
                    GiftChatAction(this),
                    SetChatFlagAction(this),
                    null
                ).show()
            }
    }

    fun scheduleLoadMore() {
        addDisposables(timer(300L)
            .w(FragmentActionConsumer(this, 10), hi.a_2.e, hi.a_2.c_4, hi.a_2.d))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val chatViewModel = viewModel
        // The close call runs first, then the items request, on IO. It is not added to the
        // fragment's disposables, so tearing down the view does not cancel it.
        val closeChat = chatViewModel.closeChatUseCase.execute(chatViewModel.chatDataModel)
            .d(chatViewModel.getItemsUseCase.execute(GetItemsDataModel(0, 150)))
        subscribeOnIo(oi.v_2(closeChat).g()).h()
        val conversationId = getChatDataModel().conversationId
        ok.b_2.b().m(this)
        disposeSafely(chatSubscription)
        // This is the counterpart of the SocketEvent(1, conversationId, true) built in onStart,
        // with the same type and conversation but the flag set to false.
        postSocketEvent(1, conversationId, false)
    }

    override fun onViewDestroyed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageEvent(eventM: NewMessageEvent) {
        val chatViewModel = viewModel
        val messageModelM: MessageModel = eventM.messageModel
        // Events for messageType 1 that the current user sent are dropped here and never go
        // through updateMessageUseCase. Only incoming messages, and messages of other types from
        // this user, reach the list.
        if (messageModelM.messageType == 1 &&
            messageModelM.senderUserId == chatViewModel.chatDataModel.userId
        ) return
        val updatedMessage = oi.a0_2(
            chatViewModel.updateMessageUseCase.execute(
                UpdateMessageDataModel(chatViewModel.chatDataModel.userId, messageModelM)),
            s4.MessageResultMapper.INSTANCE
        )
        chatViewModel.addDisposables(
            oi.y_2(updatedMessage, app.api.NewMessageMapper(chatViewModel, messageModelM))
                .subscribeIoObserveMain()
                .w(ChatFragmentConsumer(chatViewModel, 4), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
        )
    }

    override fun onStart() {

        super.onStart()
        // This flag is static, so every ChatFragment shares it. It stays true from onStart until
        // onStop of whichever instance ran last.
        resumed = true
        val conversationId: Int = getChatDataModel().conversationId
        val event = SocketEvent(1, conversationId, true)

        // check service state before posting event
        if (!SocketService.isServiceCreated()) {
            ContextCompat.startForegroundService(requireContext(),
                Intent(requireContext(), SocketService::class.java)
            )
            Handler().postDelayed(EventPostRunnable(event, 1), 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread. subscribeIoObserveMain
     * moves the work to IO and delivers the result on main.
     */
    @Subscribe
    fun onSubscriptionEvent(eventSE: SubscriptionEvent) {
        val chatViewModel = viewModel
        val subscriptionIdSE = eventSE.subscriptionId
        chatViewModel.addDisposables(
            chatViewModel.useSubscriptionUseCase.execute(UseSubscriptionDataModel(
                chatViewModel.chatDataModel.opponentModel.id, subscriptionIdSE
            )).l(ChatIdConsumer(subscriptionIdSE, chatViewModel), hi.a_2.d, hi.a_2.c_4, hi.a_2.c_4)
                .s(app.transforms.SubscriptionResultMapper.INSTANCE)
                .s(app.transforms.ResultUnwrapper.INSTANCE)
                .u(ChatResultFunction(chatViewModel, 1))
                .v(app.reducers.FlagReducer(0))
                .subscribeIoObserveMain()
                .w(ChatFragmentConsumer(chatViewModel, 3), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
        )
    }

    /**
     * The arguments bundle is parsed again on every call. requireArguments throws if the fragment
     * has no arguments.
     */
    fun getChatDataModel(): GetChatDataModel {
        return ChatFragmentArgs.fromBundle(requireArguments()).getChatDataModel
    }
}

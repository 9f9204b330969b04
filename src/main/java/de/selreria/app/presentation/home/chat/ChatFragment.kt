/*
 * Runs one chat conversation screen. It reads the conversation's GetChatDataModel from the
 * navigation arguments and has Koin build a ChatViewModel with it. Input views and adapter clicks
 * are wired to consumers that act on this fragment or on the view model. Loaded history, EventBus
 * messages and subscription results travel through view model streams into ChatViewState, which
 * renderState reads one event at a time. EventBus registration and chatSubscription span
 * onViewReady to onDestroyView, and the companion flag resumed is true only between onStart and
 * onStop.
 */
package de.selreria.app.presentation.home.chat

import app.chat.BlockUserAction
import app.chat.ChatMessageMapper as ChatActionFunction
import app.chat.ChatFragmentArgs
import app.chat.ScreenEventConsumer as ChatFragmentConsumer
import app.chat.ChoosePictureConsumer as ChatIdConsumer
import app.chat.ChatLoadMoreListener
import app.chat.ChatResultFunction
import app.chat.ChatViewModel
import app.chat.ChatViewState
import app.chat.DeleteConversationAction
import app.chat.DeleteMessageAction
import app.chat.VisibilityConsumer as EmptyStateConsumer
import app.chat.ChatFragmentConsumer as FragmentActionConsumer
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
import de.CustomAlertDialog as ConfirmationDialog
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
import app.ui.dpToPixels
import app.ui.disposeIfActive
import app.ui.getAdapterItems
import app.ui.loadLocalImage
import app.ui.openImageViewer
import app.ui.startSocketAndPost
import app.ui.requestStoragePermissions
import app.ui.showFragmentErrorDialog
import app.ui.showListDialog
import app.ui.showReportedDialog
import app.ui.showBlockStatusDialog
import app.ui.startImageCrop
import app.ui.textChanges
import app.ui.timerObservable
import app.base.BaseMenuFragment
import app.premium.PremiumItemsDialogFragmentArgs
import app.chat.holders.ViewHolderFactory
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import app.ui.listeners.ClickHandler
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_chat.*
import app.rx.applySchedulers
import com.app3null.easyimage.EasyImage
import com.app3null.easyimage.MediaFile
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.shape.ShapeBuilder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import annotations.TypeValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.components.EndlessScrollListener
import app.ui.components.ProgressDialog
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_chat)
class ChatFragment : BaseMenuFragment<ChatViewState, BaseViewModel<ChatViewState>>() {
    /**
     * Holds the delayed conversation-id stream started in onViewReady. It is disposed before being
     * replaced there and again in onDestroyView, so at most one such timer is pending per
     * fragment.
     */
    var chatSubscription: Disposable? = null
    /**
     * Survives view recreation, because onViewReady creates a ChatAdapter only when this is null
     * and then attaches it to the new RecyclerView. The methods below use adapter!! and depend on
     * onViewReady having run first.
     */
    var adapter: ChatAdapter? = null
    /**
     * Assigned in onViewReady. renderState resets its paging fields, so a messageWasSent or
     * messageWasUpdated event must not arrive before the view is ready.
     */
    lateinit var endlessScrollListener: EndlessScrollListener

    /**
     * The JVM getter is renamed so it does not clash with the getViewModel() override below. Koin
     * creates the model with the arguments' GetChatDataModel as its parameter.
     */
    @get:JvmName("getChatViewModel")
    val viewModel: ChatViewModel by viewModel { parametersOf(getChatDataModel()) }

    /**
     * Created on first use with this fragment, which happens when attachment clicks are wired in
     * onViewReady.
     */
    private val attachmentHandler: RxPermissions by lazy { RxPermissions(this) }

    /**
     * Built on first access with requireContext(), so it needs an attached fragment.
     * onActivityResult passes every result to it.
     */
    val easyImage: EasyImage by lazy {
        EasyImage.Builder(requireContext()).build()
    }

    val shouldDisableKeyboard: Boolean
        get() = true

    val clickableAreaView: View?
        get() = vBackClickArea

    companion object {
        /**
         * Static in the companion, so it is shared by every ChatFragment instance and reflects
         * whichever one last ran onStart or onStop.
         */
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

    /**
     * Gives the base class the same ChatViewModel instance, typed as BaseViewModel<ChatViewState>.
     */
    override fun getViewModel(): BaseViewModel<ChatViewState> = viewModel

    override fun onViewReady(savedInstanceState: Bundle?) {
        clickableAreaView?.setOnClickListener(ClickHandler(this))
        val conversationId: Int = getChatDataModel().conversationId

        // This registration is paired with EventBus.getDefault().unregister(this) in onDestroyView.
        // Both must change together.
        EventBus.getDefault().register(this)
        // Drops any stream left from an earlier view before a new one is created.
        disposeIfActive(chatSubscription)
        // These RxJava no-op callbacks are reused for every subscribe below. ON_ERROR_MISSING
        // passes an unhandled error to RxJavaPlugins' error handler.
        val onError = Functions.ON_ERROR_MISSING
        val onComplete = Functions.EMPTY_ACTION
        val onSubscribe = Functions.emptyConsumer<Disposable>()
        // Emits the conversation id once after 1500 ms, on the schedulers set by applySchedulers,
        // and hands it to ChatIdConsumer.
        chatSubscription = Observable.just(conversationId).delay(1500L, TimeUnit.MILLISECONDS).applySchedulers()
            .subscribe(ChatIdConsumer(this, conversationId), onError, onComplete, onSubscribe)

        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Send starts disabled, before any text has been typed.
        ivSend.isEnabled = false

        // rounded outline in the primary color for the message input
        val drawableBuilder = ShapeBuilder()
        drawableBuilder.rectangle()
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val properties = drawableBuilder.attrs
        properties.strokeColor = strokeColor
        properties.strokeWidth = 2
        // A radius of 4 dp is converted to pixels for the current display density.
        drawableBuilder.setCornerRadius(requireContext().dpToPixels(4f))
        etMessage.background = drawableBuilder.build()

        // Each view stream goes to a FragmentActionConsumer on this fragment with its own index,
        // from 0 to 4. Text is mapped before it is consumed, and attachment clicks reach index 2
        // only through requestStoragePermissions with RxPermissions.
        addDisposables(
            etMessage.textChanges()
                .map(app.mappers.ChatMappers.MESSAGE_TEXT)
                .subscribe(FragmentActionConsumer(this, 0), onError, onComplete, onSubscribe),
            ivSend.clicks()
                .subscribe(FragmentActionConsumer(this, 1), onError, onComplete, onSubscribe),
            ivAddAttachment.clicks().requestStoragePermissions(attachmentHandler)
                .subscribe(FragmentActionConsumer(this, 2), onError, onComplete, onSubscribe),
            vMoreClickArea.clicks()
                .subscribe(FragmentActionConsumer(this, 3), onError, onComplete, onSubscribe),
            ivAvatar.clicks()
                .subscribe(FragmentActionConsumer(this, 4), onError, onComplete, onSubscribe)
        )

        // The third argument, reverseLayout, is true, so position 0 is drawn at the bottom and
        // older items stack above it.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        rvMessages.layoutManager = layoutManager
        // Kept in the field so renderState can reset its page counters later.
        endlessScrollListener = ChatLoadMoreListener(this, layoutManager)
        rvMessages.addOnScrollListener(endlessScrollListener)

        if (adapter == null) {
            adapter = ChatAdapter(ViewHolderFactory())
        }
        rvMessages.adapter = adapter

        // Plain clicks on content and message items are filtered, mapped through
        // ChatActionFunction and sent straight to the view model. Long clicks and the two alert
        // icons inside ChatMessageItem are mapped and handled on the fragment through
        // FragmentActionConsumer indices 5 to 9.
        addDisposables(
            adapter!!.bindClick(ContentMessageItem::class.java)
                .filter(app.mappers.ContentItemFilter.INSTANCE)
                .map(ChatActionFunction(this, 0))
                .subscribe(ChatFragmentConsumer(viewModel, 0), onError, onComplete, onSubscribe),
            adapter!!.bindClick(ChatMessageItem::class.java)
                .filter(app.api.MessageItemFilter.INSTANCE)
                .map(ChatActionFunction(this, 1))
                .subscribe(ChatFragmentConsumer(viewModel, 1), onError, onComplete, onSubscribe),
            adapter!!.bindLongClick(ContentMessageItem::class.java)
                .map(n4.ContentItemMapper.INSTANCE)
                .subscribe(FragmentActionConsumer(this, 8), onError, onComplete, onSubscribe),
            adapter!!.bindLongClick(TitledMessageItem::class.java)
                .map(o4.TitledItemMapper.INSTANCE)
                .subscribe(FragmentActionConsumer(this, 9), onError, onComplete, onSubscribe),
            adapter!!.bindLongClick(ChatMessageItem::class.java)
                .map(app.mappers.MessageItemMapper.INSTANCE)
                .subscribe(FragmentActionConsumer(this, 5), onError, onComplete, onSubscribe),
            adapter!!.bindIdClick(ChatMessageItem::class.java, R.id.ivTextAlert)
                .map(app.mappers.TextAlertMapper.INSTANCE)
                .subscribe(FragmentActionConsumer(this, 6), onError, onComplete, onSubscribe),
            adapter!!.bindIdClick(ChatMessageItem::class.java, R.id.ivAttachAlert)
                .map(app.mappers.AttachAlertMapper.INSTANCE)
                .subscribe(FragmentActionConsumer(this, 7), onError, onComplete, onSubscribe)
        )

        // The request is prepared from the stored messages, the server history is fetched and
        // stored, then the stored messages are shown.
        val chatViewModel = viewModel
        // Registered with the view model's disposables, not the fragment's. An error in the
        // preparation step or the first flatMap is turned into a value by onErrorReturn, so the
        // chain still reaches the second flatMap and ends in a SetItemsReducer. Both flatMaps
        // allow unbounded concurrency. The opponent model is mapped separately and sent with index
        // 10.
        chatViewModel.addDisposables(
            (chatViewModel.prepareChatParamsUseCase.execute(chatViewModel.chatDataModel) as Observable<Any>)
                .flatMap(ChatResultFunction(chatViewModel, 3) as io.reactivex.functions.Function<Any, Observable<Any>>, false, Int.MAX_VALUE)
                .onErrorReturn(v4.ChatErrorHandler.INSTANCE as io.reactivex.functions.Function<Throwable, Any>)
                .flatMap(ChatResultFunction(chatViewModel, 4) as io.reactivex.functions.Function<Any, Observable<Any>>, false, Int.MAX_VALUE)
                .map(ChatResultFunction(chatViewModel, 5) as io.reactivex.functions.Function<Any, Any>)
                .map { app.reducers.SetItemsReducer(it as List<app.adapter.ItemDiffCallback<*>>) }
                .applySchedulers()
                .subscribe(ChatFragmentConsumer(chatViewModel, 8), onError, onComplete, onSubscribe),
            Observable.just(chatViewModel.chatDataModel.opponentModel)
                .map(app.mappers.ChatMappers.OPPONENT)
                .applySchedulers()
                .subscribe(ChatFragmentConsumer(chatViewModel, 10), onError, onComplete, onSubscribe)
        )
    }

    /**
     * Builds the image-viewer gallery from every adapter item that is a BaseMessageItem with file
     * URLs, kept in adapter order. The start index is the first position of the clicked item's URL
     * in that list. For URLs [a, b, c] and a click on the item holding b, the index is 1. If the
     * URL is absent, indexOf gives -1 and coerceAtLeast turns it into 0. The item at
     * adapterPosition must be a BaseMessageItem or the cast throws.
     */
    fun getShowFilesModel(adapterPosition: Int): ShowFilesDataModel {
        val mutableList = adapter!!.getAdapterItems()
            .filter { it is BaseMessageItem<*> && it.hasFileUrls() }
            .map { (it as BaseMessageItem<*>).getFileUrl() }
            .map { FileModel(fileUrl = it) }
        val compareBy =
            (adapter!!.getAdapterItems()[adapterPosition] as BaseMessageItem<*>).getFileUrl()
        val firstUrlIndex = mutableList.map { it.fileUrl }.indexOf(compareBy).coerceAtLeast(0)
        return ShowFilesDataModel(
            firstUrlIndex,
            mutableList
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result with request code 100 carries the cropped image under uCrop's output
        // URI extra. It is sent as a File through SendImageAction.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val outputUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            val file = File(outputUri?.path)
            SendImageAction(this, file).invoke()
        }
        // Every result, including the one handled above, is also offered to EasyImage.
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : EasyImage.ImagePickerCallback {
            override fun onMediaPicked(mediaFiles: Array<MediaFile>, source: com.app3null.easyimage.b_2, pickerCode: Int) {
                // Only the first picked file goes on to cropping, together with the picker code.
                this@ChatFragment.startImageCrop(mediaFiles.first().file, pickerCode)
            }

            override fun onError(error: Throwable, source: com.app3null.easyimage.b_2) {
            }

            override fun onCanceled(source: com.app3null.easyimage.b_2) {
            }
        })
    }

    /**
     * Each ChatViewState field is a one-shot wrapper. getContentIfNotHandled yields its content
     * only the first time, so rendering the same state again repeats no navigation or dialog.
     * Branches run top to bottom, so one state can, for example, both replace the list and show an
     * error.
     */
    override fun renderState(viewState: ChatViewState) {
        viewState.messages?.getContentIfNotHandled()?.let {
            dismissDialogs()
            // The items are replaced as a whole and the entire list is redrawn. Emptiness is read
            // after the update and passed to EmptyStateConsumer 500 ms later.
            adapter!!.updateItems(it)
            adapter!!.notifyDataSetChanged()
            val isEmpty = adapter?.itemCount == 0
            addDisposables(timerObservable(500L)
                .subscribe(EmptyStateConsumer(isEmpty, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
        }
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // true adds a progress dialog to the dialogs tracked by the base class, and false
            // calls dismissDialogs.
            if (it) addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
            else dismissDialogs()
        }
        viewState.opponentModel?.getContentIfNotHandled()?.let {
            ivAvatar.loadLocalImage(it.profileImage)
            onlineStatusView.userId = it.id
            tvUserInfo.text = it.getUserInfo()
            // Only the opponent's id is passed to subscribeUsers.
            subscribeUsers(listOf(it.id))
        }

        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(it)
        }

        viewState.messageWasSent?.getContentIfNotHandled()?.let {
            // Sets the listener's page and previous total back to 0 and sets loading before the
            // delayed FragmentActionConsumer call.
            endlessScrollListener.apply { currentPage = 0; previousTotal = 0; loading = true }
            scheduleLoadMore()
        }

        // Same reset and delayed call as for a sent message.
        viewState.messageWasUpdated?.getContentIfNotHandled()?.let {
            endlessScrollListener.apply { currentPage = 0; previousTotal = 0; loading = true }
            scheduleLoadMore()
        }

        viewState.goToImageViewerScreen?.getContentIfNotHandled()?.let {
            openImageViewer(this, it)
        }

        viewState.goToUserProfileScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToUserProfileScreenAction(it))
        }

        viewState.goToPreviousScreen?.getContentIfNotHandled()?.let {
            findNavController().popBackStack()
        }

        // Labels line up with positions: first block or unblock, chosen by isBlocked, then report,
        // then delete conversation. UserMenuListener receives isBlocked together with both block
        // actions.
        viewState.showReportUserDialog?.getContentIfNotHandled()?.let { isBlocked ->
            val blockListener = BlockUserAction(this)
            val unblockListener = UnblockUserAction(this)
            val reportListener = ReportUserAction(this)
            val deleteConversationListener = DeleteConversationAction(this)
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

            showBlockStatusDialog(this, it)
        }

        viewState.successReportUser?.getContentIfNotHandled()?.let {
            dismissDialogs()

            showReportedDialog(this)
        }

        // Once the conversation is deleted, the screen leaves the back stack.
        viewState.successDeleteConversation?.getContentIfNotHandled()?.let {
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

        // The dialog gets a message, a gift button label and a null third text. GiftChatAction and
        // SetChatFlagAction are passed as its two listeners, in that order.
        viewState.showPartnerReplyDisableDialog?.getContentIfNotHandled()
            ?.let {
                ConfirmationDialog(
                    requireContext(),
                    getString(R.string.chat_screen_you_can_gift_chat_msg),
                    getString(R.string.buttons_gift),
                    null,
                    GiftChatAction(this),
                    SetChatFlagAction(this)
                ).show()
            }
    }

    /**
     * Calls FragmentActionConsumer with index 10 after 300 ms. The timer is held by the fragment's
     * disposables.
     */
    fun scheduleLoadMore() {
        addDisposables(timerObservable(300L)
            .subscribe(FragmentActionConsumer(this, 10), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val chatViewModel = viewModel
        // Runs seeAllMessagesUseCase and then getConversationsUseCase with GetItemsDataModel(0,
        // 150) on the io scheduler. The results are ignored, errors complete silently, and the
        // subscription is added to no disposables, so it keeps running after the view is gone.
        val closeChat = chatViewModel.seeAllMessagesUseCase.execute(chatViewModel.chatDataModel)
            .andThen(chatViewModel.getConversationsUseCase.execute(GetItemsDataModel(0, 150)))
        closeChat.ignoreElements().onErrorComplete().subscribeOn(Schedulers.io()).subscribe()
        val conversationId = getChatDataModel().conversationId
        // Stops onNewMessageEvent and onSubscriptionEvent from reaching a destroyed view.
        EventBus.getDefault().unregister(this)
        disposeIfActive(chatSubscription)
        // Posts the socket event for this conversation with false, the counterpart of the true
        // event built in onStart.
        startSocketAndPost(1, conversationId, false)
    }

    override fun onViewDestroyed() {
    }

    /**
     * Called on the main thread. A message with messageType 1 whose sender is the current user is
     * dropped. Any other message goes through updateMessageUseCase, with errors mapped to a value,
     * and is then mapped with the message and sent to ChatFragmentConsumer index 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageEvent(eventM: NewMessageEvent) {
        val chatViewModel = viewModel
        val messageModelM: MessageModel = eventM.messageModel
        if (messageModelM.messageType == 1 &&
            messageModelM.senderUserId == chatViewModel.chatDataModel.userId
        ) return
        val updatedMessage = chatViewModel.updateMessageUseCase.execute(
                UpdateMessageDataModel(chatViewModel.chatDataModel.userId, messageModelM))
            .onErrorReturn(s4.MessageResultMapper.INSTANCE)
        chatViewModel.addDisposables(
            updatedMessage.map(app.api.ChatActionFunction(chatViewModel, messageModelM))
                .applySchedulers()
                .subscribe(ChatFragmentConsumer(chatViewModel, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    override fun onStart() {

        super.onStart()
        // Set before the socket check, so it is true even when the service was already running.
        resumed = true
        val conversationId: Int = getChatDataModel().conversationId
        // The event is posted only when SocketService is not running yet. The service is then
        // started in the foreground, and the event is posted 1000 ms later through a Handler on
        // the current thread's looper.
        val event = SocketEvent(1, conversationId, true)

        // check service state before posting event
        if (!SocketService.isRunning) {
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
     * Has no threadMode, so EventBus calls it on the posting thread, and applySchedulers decides
     * where results are observed. The stream first emits FlagReducer(0) and then the mapped
     * use-case result. An error becomes the value from ChatResultFunction index 1, so the consumer
     * receives a value either way. ChatIdConsumer sees the raw result before mapping.
     */
    @Subscribe
    fun onSubscriptionEvent(eventSE: SubscriptionEvent) {
        val chatViewModel = viewModel
        val subscriptionIdSE = eventSE.subscriptionId
        chatViewModel.addDisposables(
            chatViewModel.useSubscriptionUseCase.execute(UseSubscriptionDataModel(
                chatViewModel.chatDataModel.opponentModel.id, subscriptionIdSE
            )).doOnNext(ChatIdConsumer(subscriptionIdSE, chatViewModel))
                .map(app.transforms.SubscriptionResultMapper.INSTANCE)
                .map(app.api.ChatResultMapper.ROLE_MAPPER)
                .onErrorReturn(ChatResultFunction(chatViewModel, 1))
                .startWith(app.reducers.FlagReducer(0))
                .applySchedulers()
                .subscribe(ChatFragmentConsumer(chatViewModel, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    /**
     * Rebuilds the args from the Bundle on every call. requireArguments throws when there are no
     * arguments, and Koin's factory also calls this method, so the view model cannot be created
     * without them.
     */
    fun getChatDataModel(): GetChatDataModel {
        return ChatFragmentArgs.fromBundle(requireArguments()).getChatDataModel
    }
}

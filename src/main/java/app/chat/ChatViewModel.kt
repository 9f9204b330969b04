/*
 * Holds the chat screen's use cases and state, and turns requests into RxJava streams whose
 * results go to ScreenEventConsumer instances. Construction immediately subscribes to the
 * subscription list. The action classes in this package read chatDataModel and the use-case fields
 * directly and register their own streams through addDisposables. handleError records a
 * server-side reply block both on chatDataModel and in partnerReplyDisabled.
 */
package app.chat

import app.reducers.FlagReducer
import app.consumers.MessageSentConsumer
import app.usecase.BlockUserUseCase
import app.usecase.DeleteChatMessageUseCase
import app.usecase.DeleteConversationUseCase
import app.usecase.DeleteLocalConversationUseCase
import app.usecase.GetChatMessagesUseCase
import app.usecase.UpdateConversationsUseCase as GetConversationsUseCase
import app.usecase.PrepareChatParamsUseCase
import app.usecase.ReportUserUseCase
import app.usecase.GetChatMessagesUseCase as SeeAllMessagesUseCase
import app.usecase.GetChatMessagesUseCase2 as SelectChatMessagesUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.SendChatMessageUseCase
import app.usecase.UnblockUserUseCase
import app.usecase.RefreshChatMessagesUseCase as UpdateChatMessagesUseCase
import app.usecase.UseSubscriptionUseCase
import app.usecase.UpdateMessageUseCase
import app.rx.ObservableUtils
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.other.custom.exceptions.ServerSideException

/**
 * chatDataModel is a var, so each action reads the model that is current when it runs, not
 * necessarily the one passed at construction.
 */
class ChatViewModel(
    var chatDataModel: GetChatDataModel,
    selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
    val getChatMessagesUseCase: GetChatMessagesUseCase,
    val seeAllMessagesUseCase: SeeAllMessagesUseCase,
    val getConversationsUseCase: GetConversationsUseCase,
    val useSubscriptionUseCase: UseSubscriptionUseCase,
    val sendChatMessageUseCase: SendChatMessageUseCase,
    val selectChatMessagesUseCase: SelectChatMessagesUseCase,
    val updateChatMessagesUseCase: UpdateChatMessagesUseCase,
    private val deleteChatMessageUseCase: DeleteChatMessageUseCase,
    val prepareChatParamsUseCase: PrepareChatParamsUseCase,
    val blockUserByIdUseCase: BlockUserUseCase,
    val unblockUserByIdUseCase: UnblockUserUseCase,
    val reportUserByIdUseCase: ReportUserUseCase,
    val deleteConversationUseCase: DeleteConversationUseCase,
    val deleteLocalConversationUseCase: DeleteLocalConversationUseCase,
    val updateMessageUseCase: UpdateMessageUseCase
) : BaseViewModel<ChatViewState>() {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var subscriptions: List<SubscriptionModel>? = null
    /**
     * Only handleError changes this, and only to true, on code 4042; nothing in this class resets
     * it.
     */
    var partnerReplyDisabled = false

    init {
        // Runs once per instance, so the subscription query starts at construction; its results go
        // to ScreenEventConsumer with 14.
        addDisposables(
            ObservableUtils.applySchedulers(selectSubscriptionsUseCase.execute(Unit))
                .subscribe(ScreenEventConsumer(this, 14))
        )
    }

    override fun createInitialState(): ChatViewState = ChatViewState()

    fun handleError(throwable: Throwable) {
        // Any other throwable type, or a ServerSideException with a different code, leaves all
        // state unchanged.
        if (throwable is ServerSideException) {
            // Server reports that the partner has disabled replies in this chat
            if (throwable.errorCode == 4042) {
                chatDataModel.opponentModel.partnerChatStatus = true
                partnerReplyDisabled = true
            }
        }
    }

    fun getOpponentId(): Int {
        return chatDataModel.opponentModel.id
    }

    /**
     * Emits FlagReducer(0) first, then maps the delete result to a Boolean and then to Unit; an
     * error becomes MESSAGE_WAS_DELETED_FLAG, so the stream ends normally instead of failing.
     */
    fun deleteMessage(messageModel: MessageModel) {
        addDisposables(
            ObservableUtils.applySchedulers(
                deleteChatMessageUseCase
                    .execute(DeleteChatMessageDataModel(messageModel.conversationId, messageModel.id, messageModel.uuid))
                    .map(DELETE_RESULT_TO_BOOLEAN_MAP)
                    .map(BOOLEAN_TO_UNIT_MAP)
                    .onErrorReturn(MESSAGE_WAS_DELETED_FLAG)
                    .startWith(FlagReducer(0))
            ).subscribe(ScreenEventConsumer(this, 15))
        )
    }

    /**
     * Success items go to MessageSentConsumer, which also receives the original request; errors go
     * to the second consumer, ScreenEventConsumer with 9.
     */
    fun sendMessage(sendChatMessageDataModel: SendChatMessageDataModel) {
        addDisposables(
            ObservableUtils.applySchedulers(sendChatMessageUseCase.execute(sendChatMessageDataModel))
                .subscribe(
                    MessageSentConsumer(this, sendChatMessageDataModel),
                    ScreenEventConsumer(this, 9)
                )
        )
    }
}

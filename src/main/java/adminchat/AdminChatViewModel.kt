package adminchat

import app.reducers2.ShowFilesReducer
import app.rx.ObservableUtils
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import app.usecase.ReadChatMessagesUseCase as GetAdminChatMessagesUseCase
import app.usecase.UpdateConversationsUseCase as GetConversationsUseCase
import app.usecase.PrepareChatParamsUseCase
import app.usecase.GetChatMessagesUseCase as SeeAllMessagesUseCase
import app.usecase.GetChatMessagesUseCase2 as SelectChatMessagesUseCase

class AdminChatViewModel(
        val getAdminChatMessagesUseCase: GetAdminChatMessagesUseCase,
        val prepareChatParamsUseCase: PrepareChatParamsUseCase,
        val seeAllMessagesUseCase: SeeAllMessagesUseCase,
        val getConversationsUseCase: GetConversationsUseCase,
        val selectChatMessagesUseCase: SelectChatMessagesUseCase
) : BaseViewModel<AdminChatViewState>() {


    /**
     * Every field of the initial state is null.
     */
    override fun createInitialState(): AdminChatViewState = AdminChatViewState()


    /**
     * The admin conversation; the screen sets it from its arguments. The scroll listener sends
     * copies of it with after set to false.
     */
    var chatDataModel = GetChatDataModel(0)

    /** Fetches the history from the server, stores it, then shows the stored messages by day. */
    fun getAdminChatMessages(showAllMessages: Boolean) {
        val request = if (showAllMessages) io.reactivex.Observable.just(chatDataModel)
        else prepareChatParamsUseCase.execute(chatDataModel)
        addDisposables(
            ObservableUtils.applySchedulers(
                request.flatMap(ChatMapper(this, 0) as io.reactivex.functions.Function<GetChatDataModel, io.reactivex.Observable<Boolean>>)
                    .flatMap(ChatMapper(this, 1) as io.reactivex.functions.Function<Boolean, io.reactivex.Observable<List<MessageModel>>>)
                    .map(ChatMapper(this, 2) as io.reactivex.functions.Function<List<MessageModel>, Any>)
            ).subscribe(ShowFilesConsumer(this, 1), Functions.ON_ERROR_MISSING)
        )
    }

    /** A message's attachment opens in the image viewer. */
    fun showFiles(message: MessageModel) {
        val url = message.fileUrl ?: return
        ShowFilesConsumer(this, 0).accept(ShowFilesDataModel(0, listOf(FileModel(fileUrl = url, thumbFileUrl = message.thumbFileUrl))))
    }

    /** Leaving marks the conversation read and refreshes the conversation list. */
    fun onLeaveChat() {
        seeAllMessagesUseCase.execute(chatDataModel)
            .andThen(getConversationsUseCase.execute(GetItemsDataModel(0, 150)))
            .ignoreElements().onErrorComplete().subscribeOn(Schedulers.io()).subscribe()
    }

}

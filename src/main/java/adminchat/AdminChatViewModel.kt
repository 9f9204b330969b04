package adminchat

import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import usecases.GetAdminChatMessagesUseCase
import usecases.GetConversationsUseCase
import usecases.PrepareChatParamsUseCase
import usecases.SeeAllMessagesUseCase
import usecases.SelectChatMessagesUseCase

class AdminChatViewModel(
        val getAdminChatMessagesUseCase: GetAdminChatMessagesUseCase,
        val prepareChatParamsUseCase: PrepareChatParamsUseCase,
        val seeAllMessagesUseCase: SeeAllMessagesUseCase,
        val getConversationsUseCase: GetConversationsUseCase,
        val selectChatMessagesUseCase: SelectChatMessagesUseCase
) : BaseViewModel() {


    /**
     * Every field of the initial state is null.
     */
    override fun createInitialState(): AdminChatViewState = AdminChatViewState()


    /**
     * Built once per view model with 0. The scroll listener sends copies of it with isRefresh set
     * to false.
     */
    val chatDataModel = GetChatDataModel(0)

}

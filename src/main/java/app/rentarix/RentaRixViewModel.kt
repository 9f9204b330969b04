/*
 * View model for the RentaRix screen, whose initial state is an empty RentaRixViewState.
 */
package app.rentarix

import consumers.ViewStateConsumer
import de.selreria.app.domain.models.entities.ConversationModel
import app.rx.applySchedulers
import app.usecase.SelectCurrentUserUseCase
import app.viewmodel.BaseViewModel

class RentaRixViewModel(
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : BaseViewModel<RentaRixViewState>() {
    override fun createInitialState(): RentaRixViewState {
        return RentaRixViewState()
    }

    fun goToConversation(conversationModel: ConversationModel) {
        // The chat screen can only be opened for an existing conversation
        if (conversationModel.opponent.conversationId != null) {
            val opponent = conversationModel.opponent
            // Loads the current user, maps it through ChatScreenMapper with this opponent, and
            // passes the result to ViewStateConsumer; the subscription is handed to
            // addDisposables.
            addDisposables(
                selectCurrentUserUseCase.execute(Unit)
                    .applySchedulers()
                    .map(ChatScreenMapper(opponent, 0))
                    .subscribe(ViewStateConsumer(this))
            )
        }
    }
}

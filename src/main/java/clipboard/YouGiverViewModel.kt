/*
 * Holds the gift user model and a SendYougiverUrlUseCase for the YouGiver dialog, starting from an
 * empty YouGiverViewState.
 */
package clipboard

import app.usecase.SendYougiverUrlUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel

class YouGiverViewModel(
    val sendGiftUserDataModel: SendGiftUserDataModel,
    val notifyYouGiverGiftUseCase: SendYougiverUrlUseCase
) : BaseViewModel<YouGiverViewState>() {
    override fun createInitialState(): YouGiverViewState = YouGiverViewState()
}

/*
 * Drives the forgot-password screen state, starting from an empty ForgotPasswordViewState and
 * applying, once at construction, a NotificationStateUpdater built from the passed data model.
 */
package forgotpassword.nav

import app.usecase.RestorePasswordUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import notifications.NotificationStateUpdater

class ForgotPasswordViewModel(forgotPasswordDataModel: ForgotPasswordDataModel, val resetPasswordUseCase: RestorePasswordUseCase) : BaseViewModel<ForgotPasswordViewState>() {

    init {
        applyAction(NotificationStateUpdater(forgotPasswordDataModel))
    }

    /**
     * All four fields of this initial state are null.
     */
    override fun createInitialState():ForgotPasswordViewState{
        return ForgotPasswordViewState()
    }
}

package app.presentation.myaccount

import android.content.DialogInterface
import app.observable.ObservableUtils
import app.reducers2.SetTrueReducer
import app.transforms.MessageTransform
import app.transforms.ResultFilter
import bottommenu.reducers.SetFlagSixReducer
import de.selreria.app.presentation.home.settings.items.myAccount.MyAccountSettingsFragment
import hi.a_2
import kotlin.jvm.internal.Lambda
import oi.x_2

// Runs the account deletion once the confirmation dialog is accepted.
class ConfirmDeleteAccountHandler(val fragment: MyAccountSettingsFragment) :
    Lambda<Unit>(2), (DialogInterface, Int) -> Unit {

    /**
     * The dialog and the pressed button are not read, so any call starts the deletion.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        // The stream is passed to addDisposables on the view model. Results reach
        // MyAccountStateConsumer with kind 0, which sets it apart from the user-loading stream.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.deleteUserUseCase.execute()
                    .d(x_2(SetFlagSixReducer()))
                    .s(MessageTransform)
                    .u(ResultFilter)
                    .v(SetTrueReducer(4))
            ).w(MyAccountStateConsumer(viewModel, 0), a_2.e, a_2.c_4, a_2.d)
        )
    }
}

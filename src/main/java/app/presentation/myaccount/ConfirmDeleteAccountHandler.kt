/*
 * Runs the view model's deleteUserUseCase when the confirmation dialog callback fires, and feeds
 * the resulting reducers to a MyAccountStateConsumer. The subscription is handed to the view
 * model's addDisposables.
 */
package app.presentation.myaccount

import android.content.DialogInterface
import app.rx.ObservableUtils
import app.reducers2.SetTrueReducer
import app.mappers.ResultMapper
import bottommenu.reducers.SetFlagSixReducer
import de.selreria.app.presentation.home.settings.items.myAccount.MyAccountSettingsFragment
import io.reactivex.internal.functions.Functions as a_2
import kotlin.jvm.internal.Lambda
import io.reactivex.internal.operators.observable.ObservableJust as x_2

// Runs the account deletion once the confirmation dialog is accepted.
class ConfirmDeleteAccountHandler(val fragment: MyAccountSettingsFragment) :
    Lambda<Unit>(2), (DialogInterface, Int) -> Unit {

    /**
     * The which argument is not checked, so the deletion runs for whichever dialog button this
     * handler is attached to.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.getViewModel()
        // SetTrueReducer(4) is emitted first through startWith. Once the deletion completes, a
        // SetFlagSixReducer emitted through ObservableJust follows, mapped by ResultMapper.PASS. A
        // failure is replaced by the value from ResultMapper.MY_ACCOUNT, so it does not reach the
        // error callback.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.deleteUserUseCase.execute()
                    .andThen(x_2(SetFlagSixReducer()))
                    .map(ResultMapper.PASS)
                    .onErrorReturn(ResultMapper.MY_ACCOUNT)
                    .startWith(SetTrueReducer(4))
            ).subscribe(MyAccountStateConsumer(viewModel, 0), a_2.ON_ERROR_MISSING, a_2.EMPTY_ACTION, a_2.emptyConsumer())
        )
    }
}

/*
 * Runs the logout once the user confirms the settings logout dialog; the pressed button is not
 * checked. The stream first emits SetTrueReducer(3), then runs logoutUserUseCase. On completion it
 * emits ShowMatchConfirmLoader, mapped by ResultMapper.PASS.
 */
package settings

import android.content.DialogInterface
import de.selreria.app.presentation.home.settings.SettingsFragment
import io.reactivex.internal.functions.Functions as RxFunctions
import io.reactivex.internal.operators.observable.ObservableJust as CallableSource
import app.reducers2.SetTrueReducer
import app.rx.ObservableUtils
import app.match.reducers.ShowMatchConfirmLoader
import app.callbacks.ActionConsumer
import app.mappers.ResultMapper

class LogoutConfirmHandler(val fragment: SettingsFragment) : (DialogInterface, Int) -> Unit {

    /**
     * A logout error is turned into a value by ResultMapper.SETTINGS rather than ending the
     * stream. ActionConsumer receives every value, and the subscription joins the view model's
     * disposables.
     */
    override fun invoke(di: DialogInterface, which: Int) {
        fragment.getViewModel().run {
            addDisposables(*arrayOf(
                    ObservableUtils.applySchedulers(
                            logoutUserUseCase.execute()
                                    .andThen(CallableSource(ShowMatchConfirmLoader()))
                                    .map(ResultMapper.PASS)
                                    .onErrorReturn(ResultMapper.SETTINGS)
                                    .startWith(SetTrueReducer(3))
                    ).subscribe(ActionConsumer(this), RxFunctions.ERROR_CONSUMER,
                            RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer())
            ))
        }
    }

}

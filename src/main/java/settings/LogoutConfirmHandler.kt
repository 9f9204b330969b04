package settings

import android.content.DialogInterface
import de.selreria.app.presentation.home.settings.SettingsFragment
import functions.RxFunctions
import operators.CallableSource
import app.reducers2.SetTrueReducer
import rxutils.ObservableUtils
import app.match.reducers.ShowMatchConfirmLoader
import app.callbacks.ActionConsumer
import app.transforms.MessageTransform
import app.transforms.ResultFilter

/**
 * Starts logout when the confirm dialog is answered. Which button was pressed is not checked.
 */
class LogoutConfirmHandler(val fragment: SettingsFragment) : (DialogInterface, Int) -> Unit {

    override fun invoke(di: DialogInterface, which: Int) {
        fragment.viewModel.value.run {
            addDisposables(*arrayOf(
                    ObservableUtils.applySchedulers(
                            logoutUserUseCase.build()
                                    .andThen(CallableSource(ShowMatchConfirmLoader()))
                                    .map(MessageTransform.ACTION_MAPPER)
                                    .onErrorReturn(ResultFilter.ERROR_MAPPER)
                                    .startWith(SetTrueReducer(3))
                    ).subscribe(ActionConsumer(this), RxFunctions.ERROR_CONSUMER,
                            RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER)
            ))
        }
    }

}

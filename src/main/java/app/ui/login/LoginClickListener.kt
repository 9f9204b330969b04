/*
 * Acts on a click according to the button number fixed at construction. The e-mail case reads both
 * fields, runs the login use case on the io scheduler, and hands each resulting reducer to
 * LoginResultConsumer on the main thread. Any number other than 0 to 2 applies
 * FlagStateUpdateExtra(4) to the view model.
 */
package app.ui.login

import android.view.View
import android.widget.TextView
import app.reducers2.SetErrorReducer
import app.rx.observeOnMain
import app.state.reducers2.SetFlagReducer
import app.state.update.FlagStateUpdateExtra
import app.state.update.FlagStateUpdateTwo
import app.viewmodel.StateReducer
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.presentation.main.login.LoginFragment
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The login screen's buttons: 0 Facebook, 1 Google, 2 e-mail login, 3 forgotten password.
 */
class LoginClickListener(private val fragment: LoginFragment, private val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (button) {
            0 -> fragment.startFacebookLogin()
            1 -> fragment.startGoogleSignIn()
            2 -> {
                // requireView throws if the fragment has no view, so this only works while the
                // screen is shown.
                val view = fragment.requireView()
                // The field contents are not checked here, so an empty e-mail or password is sent
                // as it is.
                val email = view.findViewById<TextView>(R.id.etEmail).text.toString()
                val password = view.findViewById<TextView>(R.id.etPassword).text.toString()
                // The cast throws a ClassCastException unless the fragment's view model is a
                // LoginViewModel.
                val viewModel = fragment.getViewModel() as LoginViewModel
                // The loader shows first; a stored login leads home, and a failure is shown as an
                // error instead of ending the stream.
                viewModel.addDisposables(
                    viewModel.loginUserUseCase.execute(LoginUserDataModel(login = email, password = password))
                        .subscribeOn(Schedulers.io())
                        .andThen(Observable.just<StateReducer<*>>(SetFlagReducer()))
                        .startWith(FlagStateUpdateTwo(1))
                        .onErrorReturn { SetErrorReducer(it, 20) }
                        .observeOnMain()
                        .subscribe(LoginResultConsumer(viewModel, 2))
                )
            }
            else -> fragment.getViewModel().applyAction(FlagStateUpdateExtra(4))
        }
    }
}

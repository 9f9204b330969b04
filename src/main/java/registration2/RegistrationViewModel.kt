/*
 * Drives the last registration step through reducers: each action first raises a loading flag,
 * then runs a use case on the io scheduler and writes the outcome into registered, loggedIn or
 * errors on the main thread. Facebook and Google share socialLogin and differ only in use case,
 * token field and registration type letter. Every subscription is kept through addDisposables.
 */
package registration2

import app.common.Resource
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.RegisterUserUseCase
import app.usecase.ResponseMapper
import app.usecase.SaveUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.dataModels.WebviewDataModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * The last registration step. E-mail registration ends in registered (the account waits for its
 * e-mail confirmation); a Facebook or Google registration is saved and ends in loggedIn.
 */
class RegistrationViewModel(
    val userRegistrationDataModel: UserRegistrationDataModel,
    val registerUserUseCase: RegisterUserUseCase,
    val saveUserUseCase: SaveUserUseCase,
    val loginFacebookUserUseCase: LoginUseCase,
    val loginGoogleUserUseCase: RegisterUseCase
) : BaseViewModel<RegistrationViewState>() {

    /**
     * Puts the passed-in registration model into the state once, at construction, so the screen
     * can read it.
     */
    init {
        applyAction(reducer { it.copy(user = Resource(userRegistrationDataModel)) })
    }

    override fun createInitialState(): RegistrationViewState = RegistrationViewState()

    fun register(model: UserRegistrationDataModel) {
        // The loading flag is raised before the request starts. Neither outcome reducer touches it
        // afterwards.
        applyAction(reducer { it.copy(loading = Resource(true)) })
        // Success stores registered as false, meaning the e-mail is not yet confirmed; any error
        // goes into errors as a one-shot value.
        addDisposables(
            registerUserUseCase.execute(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyAction(reducer { state -> state.copy(registered = Resource(false)) }) },
                    { error -> applyAction(reducer { state -> state.copy(errors = Resource(error)) }) }
                )
        )
    }

    fun loginWithFacebook(token: String, userName: String) {
        // Facebook sends its token as accessToken and registers with type F.
        socialLogin(loginFacebookUserUseCase.execute(LoginUserDataModel(accessToken = token)), "F", userName)
    }

    fun loginWithGoogle(token: String, userName: String) {
        // Google sends its token as idToken and registers with type G.
        socialLogin(loginGoogleUserUseCase.execute(LoginUserDataModel(idToken = token)), "G", userName)
    }

    fun showLegalText(legalTextType: Int) {
        // Wraps the legal text type in a WebviewDataModel and stores it as a one-shot state value.
        applyAction(reducer { it.copy(webview = Resource(WebviewDataModel(legalTextType))) })
    }

    /**
     * A new user is registered with the chosen user name first; then the response is saved.
     */
    private fun socialLogin(login: Observable<LoginOrRegisterResponseModel>, registrationType: String, userName: String) {
        applyAction(reducer { it.copy(loading = Resource(true)) })
        // The unchecked cast lets ResponseMapper act as the flatMap function, so its element types
        // are not checked by the compiler.
        @Suppress("UNCHECKED_CAST")
        val registerIfNew = ResponseMapper(this, registrationType, userName)
            as Function<LoginOrRegisterResponseModel, ObservableSource<LoginOrRegisterResponseModel>>
        // flatMap runs without delaying errors and with unbounded concurrency. Each login response
        // may first be registered, and then saveUserUseCase saves the result; loggedIn is set only
        // after that completes.
        addDisposables(
            login.flatMap(registerIfNew, false, Int.MAX_VALUE)
                .flatMapCompletable { response -> saveUserUseCase.execute(response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyAction(reducer { state -> state.copy(loggedIn = Resource(true)) }) },
                    { error -> applyAction(reducer { state -> state.copy(errors = Resource(error)) }) }
                )
        )
    }

    /**
     * Wraps a state-copy lambda as a StateReducer so that applyAction can take it.
     */
    private fun reducer(change: (RegistrationViewState) -> RegistrationViewState) =
        object : StateReducer<RegistrationViewState> {
            override fun reduce(oldState: RegistrationViewState): RegistrationViewState = change(oldState)
        }
}

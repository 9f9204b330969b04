/*
 * View model for login that turns a provider type and a token into a stream of state reducers.
 * login picks a use case by the type and wraps the token in a LoginUserDataModel. It then
 * flat-maps the response through ChatActionFunction, which also receives the type and this view
 * model.
 */
package app.ui.login

import app.api.ChatActionFunction
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.SaveUserUseCase
import app.viewmodel.BaseViewModel
import io.reactivex.functions.Function
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import reducer.StateReducer

class LoginViewModel(
    val loginUserUseCase: SaveLoginUserUseCase,
    val loginFacebookUserUseCase: LoginUseCase,
    val loginGoogleUserUseCase: RegisterUseCase,
    val saveUserUseCase: SaveUserUseCase
) : BaseViewModel<LoginViewState>() {

    /**
     * Starts with every field null.
     */
    override fun createInitialState(): LoginViewState {
        return LoginViewState()
    }

    /**
     * With delayErrors false, the stream ends at the first error from any inner observable.
     * Int.MAX_VALUE leaves the number of concurrent inner subscriptions unbounded.
     */
    fun login(type: String, token: String): o_2<StateReducer<LoginViewState>> {
        // Only the exact string F takes the access-token branch; any other value, such as G or f,
        // sends the token as an idToken.
        return when (type) {
            "F" -> {
                loginFacebookUserUseCase.execute(
                    LoginUserDataModel(
                        accessToken = token
                    )
                )
            }
            else -> {
                loginGoogleUserUseCase.execute(
                    LoginUserDataModel(
                        idToken = token
                    )
                )
            }
        }.flatMap(ChatActionFunction(type, this) as Function<LoginOrRegisterResponseModel, o_2<StateReducer<LoginViewState>>>, false, Int.MAX_VALUE)
    }
}

package app.user

import app.viewmodel.StateReducer
import bottommenu.reducers.SetUserReducer
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.functions.Function

/**
 * The current user → the change that puts it into the my-account state.
 */
object CurrentUserMapper : Function<UserModel, StateReducer<*>> {
    override fun apply(user: UserModel): StateReducer<*> = SetUserReducer(user)
}

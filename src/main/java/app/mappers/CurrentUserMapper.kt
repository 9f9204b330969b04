package app.mappers

import app.state.updates.SetUserAction
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.functions.Function

/**
 * The current user → the change that puts it into the my-profile state.
 */
object CurrentUserMapper : Function<UserModel, StateReducer<*>> {
    override fun apply(user: UserModel): StateReducer<*> = SetUserAction(user)
}

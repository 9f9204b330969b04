/*
 * A MyAccountViewState reducer that sets user to Resource(user), while copy keeps every other
 * field.
 */
package bottommenu.reducers

import app.presentation.myaccount.MyAccountViewState
import common.Resource
import de.selreria.app.domain.models.entities.UserModel
import id.StateReducer

class SetUserReducer(val user: UserModel) : StateReducer<MyAccountViewState> {
    override fun reduce(oldState: MyAccountViewState): MyAccountViewState =
        oldState.copy(user = Resource(user))
}
